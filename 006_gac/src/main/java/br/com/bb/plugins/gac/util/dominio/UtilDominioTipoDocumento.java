/*
 * Integer codes for document types, each tagged as belonging to an individual (PF) or a company
 * (PJ), plus a builder for the list offered when only CPF or CNPJ is allowed. The constructor is
 * private, so all use goes through the static members.
 */
package br.com.bb.plugins.gac.util.dominio;

import br.com.bb.plugins.gac.negocio.to.TipoDocumentoTO;

import java.util.Collection;

public final class UtilDominioTipoDocumento extends PluginUtilDominioAbstrato {

	public static final Integer CPF_PF              = 1;
	public static final Integer CNPJ_PJ             = 2;
	public static final Integer CEI_PJ              = 3;
	public static final Integer NUMERO_BENEFICIO_PF = 4;
	public static final Integer PIS_PF              = 5;
	/**
	 * PASEP shares code 5 with PIS, so a type read back by code cannot tell the two apart.
	 */
	public static final Integer PASEP_PF            = 5;
	public static final Integer TITULO_COBRANCA_PF  = 6;
	public static final Integer NIT_PF              = 7;
	public static final Integer DEBCAD_PF           = 8;
	public static final Integer REFERENCIA_PJ       = 9;
	public static final Integer IDENTIFICADOR_PROPRIO_PF = 10;
	public static final Integer REFERENCIA_PF       = 11;
	public static final Integer TITULO_COBRANCA_PJ  = 12;
	/**
	 * Codes are not listed in numeric order: CEI_PF is 14 while DEBCAD_PJ below is 13.
	 */
	public static final Integer CEI_PF              = 14;
	public static final Integer DEBCAD_PJ  = 13;

	private UtilDominioTipoDocumento() {
		super();
	}
	
	/**
	 * Builds a new list on each call with CPF (1) first and CNPJ (2) second, so callers may change
	 * it without affecting others.
	 */
	public static Collection<TipoDocumentoTO> getColecaoDeTipoDocumentoDeCPFeCNPJ() {
		Collection<TipoDocumentoTO> tipos = getColecaoFactory().novoArrayList();
		tipos.add(novoTipoDocumentoTO(CPF_PF));
		tipos.add(novoTipoDocumentoTO(CNPJ_PJ));
		return tipos;
	}

	private static TipoDocumentoTO novoTipoDocumentoTO(Integer codigo) {
		return getTOFactory().novoTipoDocumentoTO(codigo);
	}
}
