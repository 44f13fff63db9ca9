/*
 * Shows one IdentificacaoTO as a two-column row: a label for the document type, then the document
 * number. The number is formatted only when the type's description is CPF or CNPJ. The
 * identification is created through TOFactory on first access if null. Type and number are reached
 * through its type TO and its id, so both must be present before the row is read.
 */
package br.com.bb.plugins.gac.util.objecttablemodel;

import br.com.bb.plugins.gac.factory.TOFactory;
import br.com.bb.plugins.gac.negocio.to.IdentificacaoTO;
import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;
import br.com.bb.plugins.gac.negocio.to.TipoDocumentoTO;
import br.com.bb.cdbb.util.Utilitarios;
import br.com.bb.plugins.gac.util.dominio.UtilDominioTipoDocumento;
import br.com.bb.plugins.gac.util.swing.componente.IObjectTableModel;

public class DadosDocumento extends IObjectTableModel {

	private IdentificacaoTO identificacaoTO;

	public IdentificacaoTO getIdentificacaoTO() {

		if (identificacaoTO == null) {

			identificacaoTO = TOFactory.getInstancia().novoIdentificacaoTO();
		}
		return identificacaoTO;
	}

	public void setIdentificacaoTO(IdentificacaoTO identificacaoTO) {

		this.identificacaoTO = identificacaoTO;
	}

	public DadosDocumento(IdentificacaoTO argumento) {

		setIdentificacaoTO(argumento);

	}

	public Object getColumn(int column) {

		switch (column) {

			case 0 :

				return textoTipoDocumento(getIdentificacaoTO());

			case 1 :

				return formataCPFouCNPJ(getDocumento(), getTipoDocumento());

		}

		return null;
	}

	private String textoTipoDocumento(IdentificacaoTO identificacaoTO) {

		// A type code equal to UtilDominioTipoDocumento.IDENTIFICADOR_PROPRIO_PF takes its label
		// from the identifier's name instead of the type description.
		if (identificacaoTO.getTipoDocumentoTO().getCodigoTipoDocumento().equals(UtilDominioTipoDocumento.IDENTIFICADOR_PROPRIO_PF)) {

			return identificacaoTO.getIdentificadorTO().getNomeIdentificador();
		}
		return identificacaoTO.getTipoDocumentoTO().getTextoDescricao();
	}

	private String formataCPFouCNPJ(String documento, String tipoDocumento) {

		// The comparison uses the type description and is case-sensitive, so only the exact texts
		// "CPF" and "CNPJ" are formatted. Any other description, e.g. "cpf" or "RG", returns the
		// number unchanged.
		if (tipoDocumento.equals("CPF") || tipoDocumento.equals("CNPJ")) {

			return Utilitarios.formatarCPFouCNPJ(documento);
		}

		return documento;
	}

	public String getDocumento() {

		return getIdentificacaoTO().getId().getTextoIdentificacao();
	}

	private TipoDocumentoTO getTipoDocumentoTO() {

		return getIdentificacaoTO().getTipoDocumentoTO();
	}

	public void setDocumento(String documento) {

		getIdentificacaoTO().getId().setTextoIdentificacao(documento);
	}

	public String getTipoDocumento() {

		return getTipoDocumentoTO().getTextoDescricao();
	}

	public void setTipoDocumento(String tipoDocumento) {

		getTipoDocumentoTO().setTextoDescricao(tipoDocumento);
	}

	@Override
	public PluginTOAbstrato getTO() {

		return getIdentificacaoTO();
	}

}
