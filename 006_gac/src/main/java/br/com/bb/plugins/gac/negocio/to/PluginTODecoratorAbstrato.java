package br.com.bb.plugins.gac.negocio.to;

/**
 * Abstrai alguns métodos necessários para decoração de forms para uso em exibição de tabelas de paginação e ordenação de colunas.
 */
public class PluginTODecoratorAbstrato extends PluginTOAbstrato {

    private Integer paginaAtual;

    private String nomeColunaOrdenada;

    private String tipoOrdenacao;

    /**
     * Número da página atual que está sendo exibido na tabela.
     * 
     * @return {@link Integer}
     */
    public Integer getPaginaAtual() {
        // When the page is missing it defaults to 1 and stores that value, so a later get never
        // returns null.
        if (!isReferencia(paginaAtual)) {
            paginaAtual = getNumeroFactory().novoInteger(1);
        }
        return paginaAtual;
    }

    public void setPaginaAtual(Integer paginaAtual) {
        this.paginaAtual = paginaAtual;
    }

    public String getNomeColunaOrdenada() {
        return nomeColunaOrdenada;
    }

    public void setNomeColunaOrdenada(String nomeColunaOrdenada) {
        this.nomeColunaOrdenada = nomeColunaOrdenada;
    }

    public String getTipoOrdenacao() {
        return tipoOrdenacao;
    }

    public void setTipoOrdenacao(String tipoOrdenacao) {
        this.tipoOrdenacao = tipoOrdenacao;
    }
}
