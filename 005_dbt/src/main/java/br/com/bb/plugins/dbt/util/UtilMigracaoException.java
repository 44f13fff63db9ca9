/*
 * Exception that carries migration-failure details: table, reason, field, database name, plus a
 * person and a debit-receipt object attached through setters. Constructors either hand a message
 * or cause to Exception, or fill the field, reason and table fields without any message. toString
 * reports only table, reason and field.
 */
package br.com.bb.plugins.dbt.util;

import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.RecebimentoDebitoTO;

/**
 * Classe que cria exceção.
 */
public class UtilMigracaoException extends Exception {
    
    private static final long serialVersionUID = 1L;
    
    private String nomeTabela;
    
    private String motivo;
    
    private String campoComErro;
    
    private String nomeBase;

    private PessoaTO pessoaTO;

    private RecebimentoDebitoTO recebimentoDebitoTO;

    public RecebimentoDebitoTO getRecebimentoDebitoTO() {
		return recebimentoDebitoTO;
	}

	public void setRecebimentoDebitoTO(RecebimentoDebitoTO recebimentoDebitoTO) {
		this.recebimentoDebitoTO = recebimentoDebitoTO;
	}

	public UtilMigracaoException() {
        super("Erro ao realizar migração.");
    }
    
    public UtilMigracaoException(final String message, final Throwable cause) {
        super(message, cause);
    }
    
    public UtilMigracaoException(final String message) {
        super(message);
    }
    
    public UtilMigracaoException(final Throwable cause) {
        super(cause);
    }
    
    /**
     * Calls the no-argument Exception constructor, so getMessage returns null; the failure text is
     * read through getMotivo and getCampoComErro instead.
     */
    public UtilMigracaoException(final String nomeDoCampoComErro, final String motivo) {
        this.campoComErro = nomeDoCampoComErro;
        this.motivo = motivo;
    }

    /**
     * Same as the two-string form, with the table also filled; with the two-string form, the table
     * stays null unless setNomeTabela is called.
     */
    public UtilMigracaoException(final String tabela, final String nomeDoCampoComErro, final String motivo) {
        this.nomeTabela = tabela;
        this.campoComErro = nomeDoCampoComErro;
        this.motivo = motivo;
    }

    public String getNomeTabela() {
        return nomeTabela;
    }

    public void setNomeTabela(String nomeTabela) {
        this.nomeTabela = nomeTabela;
    }

    public String getMotivo() {
        return motivo;
    }

    public void setMotivo(String motivo) {
        this.motivo = motivo;
    }

    public String getCampoComErro() {
        return campoComErro;
    }

    public void setCampoComErro(String campoComErro) {
        this.campoComErro = campoComErro;
    }

    public String getNomeBase() {
        return nomeBase;
    }

    public void setNomeBase(String nomeBase) {
        this.nomeBase = nomeBase;
    }

    public PessoaTO getPessoaTO() {
        return pessoaTO;
    }

    public void setPessoaTO(final PessoaTO pessoaTO) {
        this.pessoaTO = pessoaTO;
    }
    
    /**
     * Replaces Throwable's text, so the class name, message, cause, base name and attached objects
     * are not printed.
     */
    @Override
    public String toString() {
        // Unset fields print as "null"; the two-string constructor yields "Tabela: null" on the
        // first line.
        StringBuilder mensagem = new StringBuilder();
        
        mensagem.append("Tabela: ").append(getNomeTabela()).append("\n");
        mensagem.append("Motivo: ").append(getMotivo()).append("\n");
        mensagem.append("Nome do campo: ").append(getCampoComErro());
        
        return mensagem.toString();
    }
}
