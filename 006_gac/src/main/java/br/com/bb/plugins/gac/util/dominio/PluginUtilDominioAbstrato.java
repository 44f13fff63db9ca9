/*
 * Gives static helpers to domain-table utilities. DominioTO objects are built through the
 * TOFactory singleton, and domain collections are read by id from the UtilArquivoDominio
 * singleton, which loads them on first use. One lookup finds a code's description in a list.
 * carregarDescricoes rewrites the description of every DominioTO in a collection using
 * getDescricao(int).
 */
package br.com.bb.plugins.gac.util.dominio;

import br.com.bb.plugins.gac.factory.TOFactory;
import br.com.bb.plugins.gac.negocio.to.DominioTO;
import br.com.jalvedor.generico.colecao.IAlterador;
import br.com.jalvedor.generico.colecao.UtilColecao;
import br.com.jalvedor.generico.dominio.UtilDominioAbstrato;
import br.com.jalvedor.generico.fabrica.ColecaoFactory;

import java.util.Collection;
import java.util.List;

public abstract class PluginUtilDominioAbstrato extends UtilDominioAbstrato {

	protected static TOFactory getTOFactory() {
		return TOFactory.getInstancia();
	}
	
	protected static ColecaoFactory getInstanciaColecaoFactory() {
		return ColecaoFactory.getInstance();
	}
	
	/**
	 * The search uses a DominioTO built from codigo, so the match depends on
	 * how DominioTO implements equals. The collection must be a List, otherwise the cast fails.
	 */
	protected static String getDescricao(Collection colecao, int codigo) {
		List lista = (List) colecao;

		// The probe carries only the code and a null description; indexOf gives the first equal
		// element or -1, which leaves the result null.
		DominioTO dominioTO = novoDominioTO(codigo, null);
		DominioTO resultadoDominioTO = null;
		String descricao = null;

		int index = lista.indexOf(dominioTO);

		if (index >= 0) {
			resultadoDominioTO = (DominioTO) lista.get(index);
			descricao = resultadoDominioTO.getDescricao();
		}

		return descricao;
	}

	public static void carregarDescricoes(Collection colecao) {
		// Every element must be a DominioTO or the cast inside alterar throws ClassCastException.
		UtilColecao.aplicarAlterador(colecao, new IAlterador() {

			public Object alterar(Object object) {
				DominioTO to = (DominioTO) object;
				
				int codigo = to.getCodigo();

				// A call from a static context binds to this class's getDescricao(int), not to any
				// same-named static method of a subclass.
				to.setDescricao(getDescricao(codigo));

				return to;
			}

		});

	}

	public static String getDescricao(int codigo) {
		// Returns null for every code in this class.
		return null;
	}

	protected static DominioTO novoDominioTO(int codigo, String descricao) {
		return getTOFactory().novoDominioTO(codigo, descricao);
	}

	protected static DominioTO novoDominioTO(Integer codigo, String descricao) {
		converterParaInt(codigo);

		// Unboxing needs a non-null codigo; a null one throws NullPointerException here.
		return getTOFactory().novoDominioTO(codigo.intValue(), descricao);
	}

	protected static DominioTO novoDominioTO(String codigo, String descricao) {
		return getTOFactory().novoDominioTO(codigo, descricao);
	}
	
	protected static Collection getDominio(String id){
		
		// Returns null when the loaded map has no entry for id.
		return getUtilArquivoDominio().getDominio(id);
	}

	private static UtilArquivoDominio getUtilArquivoDominio() {
		
		return UtilArquivoDominio.getInstancia();
	}
	
	
}
