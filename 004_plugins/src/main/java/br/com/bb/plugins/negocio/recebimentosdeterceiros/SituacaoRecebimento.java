/*
 * Holds a receipt status and serves it as a list choice: the status code is the choice code and
 * the description is its label. RecebimentoDBT shows the same description in its column 11. The
 * description and indicator start empty, the code starts null and the hierarchy starts at 0.
 */
package br.com.bb.plugins.negocio.recebimentosdeterceiros;

import br.com.bb.plugins.beans.IOpcaoLista;
import br.com.bb.plugins.interfaces.infraestrutura.ILinhaGerenciadorListas;

public class SituacaoRecebimento implements ILinhaGerenciadorListas, IOpcaoLista{
    
    private String codigoSituacaoRecebimento;
    
    private String textoDescricao = "";
    
    private int codigoHierarquia ;
    
    private String indicadorEstado = "";
    
	public String getCodigoChoice() {
		return getCodigoSituacaoRecebimento();
	}
	
	public int getCodigoHierarquia() {
        return codigoHierarquia;
    }
    
    public String getCodigoSituacaoRecebimento() {
        return codigoSituacaoRecebimento;
    }
    
	public String getDescricaoChoice() {
		return getTextoDescricao();
	}
    
    public String getIndicadorEstado() {
        return indicadorEstado;
    }
    
    /**
     * Always returns null, so callers of the list-row interface get no columns for a status.
     */
    public String[] getLinhaGerenciadorListas() {
        return null;
    }
    
    public String getTextoDescricao() {
        return textoDescricao;
    }
    
    public void setCodigoHierarquia(int newCodigoHierarquia) {
        codigoHierarquia = newCodigoHierarquia;
    }
    
    public void setCodigoSituacaoRecebimento(String newCodigoSituacaoRecebimento) {
        codigoSituacaoRecebimento = newCodigoSituacaoRecebimento;
    }
    
    public void setIndicadorEstado(String newIndicadorEstado) {
        indicadorEstado = newIndicadorEstado;
    }
    
    public void setTextoDescricao(String newTextoDescricao) {
        textoDescricao = newTextoDescricao;
    }
}
