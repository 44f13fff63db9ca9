package br.com.bb.plugins.gac.util.leitora.serial;

import br.com.bb.plugins.gac.util.leitora.LeitoraListener;

import gnu.io.CommPortIdentifier;

import java.util.Enumeration;
import java.util.Vector;

public abstract class Leitora {
    /** Conjunto de leitora listeners */
    private Vector leitoraListeners = new Vector();
    /** Indica se a leitora está ativa */
    private boolean leitoraAtiva;
    
    /**
     * Método para adicionar leitora listener
     * @param leitoraListener leitora listener
     */
    public final void adicionarLeitoraListener(LeitoraListener leitoraListener) {
        leitoraListeners.add(leitoraListener);
    }
    
    /**
     * Método para obter se a leitora está ativa
     * @return true se a leitora está ativa
     */
    public final boolean isLeitoraAtiva() {
        return leitoraAtiva;
    }
    
    /**
     * Método para remover leitora listener
     * @param leitoraListener leitora listener a ser removido
     */
    public final void removerLeitoraListener(LeitoraListener leitoraListener) {
        leitoraListeners.remove(leitoraListener);
    }
    
    /**
     * Método para remover todos os leitora listeners
     */
    public final void removerTodosLeitoraListeners() {
        leitoraListeners.clear();
    }
    
    /**
     * Método para settar se a leitora está ativa
     * @param leituraAtiva true se a leitora está ativa, false caso contrário
     */
    public final void setLeituraAtiva(boolean leituraAtiva) {
        // The flag is set before the ports are opened or closed, so notifications are allowed or
        // suppressed right away.
        this.leitoraAtiva = leituraAtiva;
        if (leituraAtiva)
            inicializarPortas();
        else
            finalizarPortas();
    }
    
    /**
     * Finaliza porta
     * @param identificadorPorta identificador da porta a ser finalizada
     * @throws Exception caso ocorra um erro ao finalizar a porta
     */
    protected abstract void finalizarPorta(CommPortIdentifier identificadorPorta)
    throws Exception;
    
    /**
     * Inicializa porta
     * @param identificadorPorta identificador da porta a ser inicializada
     * @throws Exception caso ocorra um erro ao inicializar a porta
     */
    protected abstract void inicializarPorta(CommPortIdentifier identificadorPorta)
    throws Exception;
    
    /**
     * Método para notificar o leitora listeners
     * @param conteudo conteudo a ser notificado
     */
    protected final void notificarLeitoraListeners(String conteudo) {
        // Nothing is delivered while the reader is inactive, even if data is still arriving.
        if (!leitoraAtiva) return;
        // Locks the same Vector monitor that add, remove and clear use, so the list can't change
        // during delivery. A listener that throws stops delivery to the listeners after it.
        synchronized (leitoraListeners) {
            for (int i = 0, qtdListeners = leitoraListeners.size(); i < qtdListeners; i++) {
                LeitoraListener leitoraListener =
                (LeitoraListener) leitoraListeners.elementAt(i);
                leitoraListener.conteudoLido(conteudo);
            }
        }
    }
    
    /**
     * Walks every port the system reports, and a failure on one port is only logged so the
     * remaining ports are still handled.
     */
    private synchronized void finalizarPortas() {
        for (Enumeration i = CommPortIdentifier.getPortIdentifiers(); i.hasMoreElements();) {
            CommPortIdentifier identificadorPorta = (CommPortIdentifier) i.nextElement();
            try {
                finalizarPorta(identificadorPorta);
            } catch (Exception e) {
                System.err.println(
                        "Erro ao finalizar porta " + identificadorPorta.getName() + ": " + e);
            }
        }
    }
    
    private synchronized void inicializarPortas() {
        for (Enumeration i = CommPortIdentifier.getPortIdentifiers(); i.hasMoreElements();) {
            CommPortIdentifier identificadorPorta = (CommPortIdentifier) i.nextElement();
            try {
                inicializarPorta(identificadorPorta);
            } catch (Exception e) {
                System.err.println(
                        "Erro ao inicializar porta "
                        + identificadorPorta.getName() + ": " + e);
            }
        }
    }
}
