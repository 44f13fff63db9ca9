/*
 * Carries a person's key and name, plus optionally an identification text and
 * identificadorProprio, as a plain object with no persistence annotations; its text form is the
 * name alone.
 */
package br.com.bb.plugins.gac.negocio.to;

/**
 * Classe que mapeia o retorno de uma consulta SQL para apenas algumas colunas
 * sem manter o resultado SQL como uma TO 100% à instancia de uma tabela.
 *
 */
public class PessoaTO2 extends PluginTOAbstrato {

    private Integer codigoPessoa;
    private String textoNome;
    private String textoIdentificacao;
    private String identificadorProprio;

    public PessoaTO2(Integer codigoPessoa, String textoNome, String textoIdentificacao, String identificadorProprio) {
        this.codigoPessoa = codigoPessoa;
        this.textoNome = textoNome;
        this.textoIdentificacao = textoIdentificacao;
        this.identificadorProprio = identificadorProprio;
    }

    /**
     * Name-only form; textoIdentificacao and identificadorProprio stay null.
     */
    public PessoaTO2(Integer codigoPessoa, String textoNome) {
        this.codigoPessoa = codigoPessoa;
        this.textoNome = textoNome;
    }

    public Integer getCodigoPessoa() {
        return codigoPessoa;
    }

    public void setCodigoPessoa(Integer codigoPessoa) {
        this.codigoPessoa = codigoPessoa;
    }

    public String getTextoNome() {
        return textoNome;
    }

    public void setTextoNome(String textoNome) {
        this.textoNome = textoNome;
    }

    public String getTextoIdentificacao() {
        return textoIdentificacao;
    }

    public void setTextoIdentificacao(String textoIdentificacao) {
        this.textoIdentificacao = textoIdentificacao;
    }

    public String getIdentificadorProprio() {
        return identificadorProprio;
    }

    public void setIdentificadorProprio(String identificadorProprio) {
        this.identificadorProprio = identificadorProprio;
    }

    /**
     * Returns the name unchanged, which is null if the constructor was given null.
     */
    @Override
    public String toString() {
        return textoNome;
    }
}
