/*
 * Wraps an IdentificacaoTO and flattens its document type, identifier, person and identification
 * text into direct properties. Getters for the nested TOs check the current object with
 * isReferencia and, when it is rejected, create one through the TO factory and attach it to the
 * wrapped identification, which is itself created on first use. The id read by the text accessors
 * is not created this way.
 */
package br.com.bb.plugins.gac.negocio.to.decorator;

import br.com.bb.plugins.gac.negocio.to.IdentificacaoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.PluginTODecoratorAbstrato;
import br.com.bb.plugins.gac.negocio.to.TipoDocumentoTO;

public class IdentificacaoTODecorator extends PluginTODecoratorAbstrato {

	private IdentificacaoTO identificacaoTO;

	/**
	 * Goes through getTipoDocumentoTO, so reading or setting the code creates and attaches a
	 * document type when none is accepted.
	 */
	public Integer getCodigoTipoDocumento() {
		return getTipoDocumentoTO().getCodigoTipoDocumento();
	}

	public void setCodigoTipoDocumento(Integer codigoTipoDocumento) {
		getTipoDocumentoTO().setCodigoTipoDocumento(codigoTipoDocumento);
	}

	public TipoDocumentoTO getTipoDocumentoTO() {
		
		TipoDocumentoTO to = getIdentificacaoTO().getTipoDocumentoTO();
		if (!isReferencia(to)) {
			to = getTOFactory().novoTipoDocumentoTO();
			setTipoDocumentoTO(to);
		}
		return to;
	}

	public void setTipoDocumentoTO(TipoDocumentoTO tipoDocumentoTO) {
		getIdentificacaoTO().setTipoDocumentoTO(tipoDocumentoTO);
	}

	public IdentificacaoTO getIdentificacaoTO() {
		if (!isReferencia(identificacaoTO)) {
			identificacaoTO = getTOFactory().novoIdentificacaoTO();
		}
		return identificacaoTO;
	}

	public void setIdentificacaoTO(IdentificacaoTO identificacaoTO) {
		this.identificacaoTO = identificacaoTO;
	}

	public IdentificadorTO getIdentificadorTO() {
		IdentificadorTO to = getIdentificacaoTO().getIdentificadorTO();
		if (!isReferencia(to)) {
			to = getTOFactory().novoIdentificadorTO();
			getIdentificacaoTO().setIdentificadorTO(to);
		}
		return to;
	}

	public void setIdentificadorTO(IdentificadorTO identificadorTO) {
		getIdentificacaoTO().setIdentificadorTO(identificadorTO);
	}

	public PessoaTO getPessoaTO() {
		PessoaTO to = getIdentificacaoTO().getPessoaTO();
		if (!isReferencia(to)) {
			to = getTOFactory().novoPessoaTO();
			getIdentificacaoTO().setPessoaTO(to);
		}
		return to;
	}

	public void setPessoaTO(PessoaTO pessoaTO) {
		getIdentificacaoTO().setPessoaTO(pessoaTO);
	}

	/**
	 * Reads the same value as getTextoIdentificacao; getId() is called on the wrapped TO directly,
	 * with no on-demand creation.
	 */
	public String getTextoIdentificador() {
		return getIdentificacaoTO().getId().getTextoIdentificacao();
	}

	public void setTextoIdentificador(String textoIdentificador) {
		getIdentificacaoTO().getId().setTextoIdentificacao(textoIdentificador);
	}

	/**
	 * Goes through getIdentificadorTO, so a missing identifier is created and attached before its
	 * name is read.
	 */
	public String getNomeIdentificador() {
		return getIdentificadorTO().getNomeIdentificador();
	}

	public String getTextoIdentificacao() {
		return getIdentificacaoTO().getId().getTextoIdentificacao();

	}

}
