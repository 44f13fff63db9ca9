package br.com.bb.plugins.interfaces.infraestrutura;

import java.awt.Color;
import java.util.Vector;

/**
 * Contract for a list window: columns are declared first, then rows are added, and buttons report
 * through the registered listeners.
 */
public interface IInterfaceGerenciadorListas extends IInterfacePluginManutencao
{
    
    // variáveis referentes ao alinhamento das colunas
    public static final int LEFT=0;
    /**
     * Alignment values match ESQUERDA, CENTRO and DIREITA below, so either name set can be passed;
     * right is 2 and center is 1.
     */
    public static final int RIGHT=2;
    public static final int CENTER=1;

    // tipos suportados para as janelas de filtro
    public static final int APRESENTACAO = 1;
    /**
     * Window types accepted by setLayout; values run from 1 to 7 and are not bit flags, so they
     * cannot be combined.
     */
    public static final int APRESENTACAO_E_CONFIRMACAO = 2;
    public static final int APRESENTACAO_E_SELECAO = 3;
    public static final int MANUTENCAO = 4;
    public static final int MARCACAO = 5;
    public static final int MANUTENCAO_SEM_FILTRO=6;
    public static final int APRESENTACAO_E_DETALHE = 7;      

    // variáveis referentes ao alinhamento das colunas
    public static final int ESQUERDA = 0;
    public static final int CENTRO = 1;
    public static final int DIREITA = 2;

    
/**
* <b>addColuna(String cabecalho, int largura, boolean visibilidade, boolean habilitado)</b>
* Cria uma nova coluna e adiciona uma célula na linha atual da lista<br>
* Para iniciar a inclusao de uma nova linha deve ser utilizado o comando<br>
* addLinha<br><br>
* Parâmetros:<br>
* <ul>
* <li><b>cabecalho</b> = String - Cabecalho da coluna</li>
* <li><b>largura</b> = int - Largura da coluna, baseada em caracteres</li>
* <li><b>visibilidade</b> = boolean - Visibilidade da coluna</li>
* <li><b>habilitado</b> = boolean - Habilitação da coluna</li>
* </ul>
*/    
    public void addColuna(String cabecalho, int largura, boolean visibilidade, boolean habilitado);
    /**
     * The alignment argument takes one of the alignment constants above; the shorter overload
     * leaves alignment unspecified.
     */
    public void addColuna(String cabecalho, int largura, int alinhamento, boolean visibilidade, boolean habilitado);
    public void addColuna(String cabecalho, int largura, int alinhamento, boolean visibilidade, boolean habilitado, int identificadorDominio);

    public abstract void setTitulo(String titulo);
    
    /**
     * Three listener styles can be registered; only the button-per-method style has a matching
     * remove method here.
     */
    public void addGerenciadorListasListener(GerenciadorListasListener thisListener);
    public void addGerenciadorListasListener(GerenciadorListasListenerSimples thisListener);
    public void addGerenciadorListasListener(GerenciadorListasListenerNovo thisListener);

    public abstract void habilitarBotao(String ID, boolean b);
    public abstract void adicionarBotao(String ID, String texto);
    public abstract void removeGerenciadorListasListener(GerenciadorListasListener thisListener);
    public abstract void setCabecalhoColuna(String cabecalho, int coluna);
    public abstract void setModal(boolean b);
    /**
     * The last argument is the number of decimal places of the total.
     */
    public abstract void setTotalizador(int coluna, String descricao, int decimais);
    public abstract void setArquivoAjudaHTML(String ArquivoAjudaHTML);
    public abstract void limpar();
    public abstract void setLayout(int layout);
    /**
     * Row values follow the order of the columns declared with addColuna.
     */
    public abstract void addLinha(Object[] linha);
    public abstract void addLinhas(Vector linhas);
    public abstract void addLinhas(Object[][] linhas);
    public abstract void selecionar(int linha);
    public abstract void ordenar(int coluna);
    public abstract void setCorLinhasGrade(Color cor);
    public abstract void setLinhasHorizontais(boolean linhasHorizontais);
    public abstract void setLinhasVerticais(boolean linhasVerticais);
    public abstract void posicionarMulti(int caracter);
    public abstract void selecionarTodos();
    public abstract void requestFocus();
    public abstract int getQuantidadeLinhas();
    public abstract void setarVisibilidadeColuna(int coluna, boolean visibilidade);
    public abstract void habilitarMultiplaSelecao(boolean habilita);
    public abstract void setTituloRelatorio(String titulo);
    public abstract int getIndiceLinhaSelecionada();
    /**
     * Each inner array is one selected row, with its cells in column order.
     */
    public abstract Object[][] getLinhasSelecionadas();

}
