package br.com.bb.plugins.gac.util;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.IniciarUtilizacaoFacade;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;

/**
 * Força a execução do procedimento de atualização do Módulo Básico.
 * Implementa Runnable para poder ser executado em uma Thread.
 */
public class AtualizacaoModuloBasico
implements Runnable
{
    /**
     * Lazy singleton with no synchronization; getInstance called from two threads at once can
     * create two instances.
     */
    private static AtualizacaoModuloBasico atualizaModuloBasico;
    
    private IniciarUtilizacaoFacade iniciarUtilizacaoFacade;
    
    /**
     * Runs the installation of the basic module, "GAC", and shows failures in a popup instead of
     * throwing them, so the thread running this ends normally.
     */
    public void run()
    {
        try
        {
            getIniciarUtilizacaoFacade().instalarModulo("GAC");
        } // try
        catch (BBException e)
        {
            BBJPopupMensagem.exibirMensagemErro("Não foi possivel atualizar o Módulo Básico: " + e.getMessage());
        } // catch (BBException e)
    } // public void run()
    
    public static AtualizacaoModuloBasico getInstance()
    {
        if (atualizaModuloBasico == null)
        {
            atualizaModuloBasico = new AtualizacaoModuloBasico();
        } // if (atualizaModuloBasico == null)
        return atualizaModuloBasico;
    } // public static AtualizacaoModuloBasico getInstance()
    
    private AtualizacaoModuloBasico()
    {
        // Para forçar o Singleton.
    }
    
    public IniciarUtilizacaoFacade getIniciarUtilizacaoFacade()
    {
        // The facade is created on first use and reused by later runs of this instance.
        if (iniciarUtilizacaoFacade == null)
        {
            iniciarUtilizacaoFacade = new IniciarUtilizacaoFacade();
        }
        return iniciarUtilizacaoFacade;
    }
}
