/*
 * Copies parsed-file beans through their clone method. A record copy gets a fresh field list
 * filled with clones of each field, so the copy and the prototype end up holding different list
 * and field objects. A null record yields a brand-new empty RegistroBean instead of a copy, while
 * novoCampoBean expects a non-null field.
 */
package br.com.bb.plugins.gac.factory;

import br.com.bb.plugins.gac.util.parserarquivo.bean.BeanAbstrato;
import br.com.bb.plugins.gac.util.parserarquivo.bean.CampoBean;
import br.com.bb.plugins.gac.util.parserarquivo.bean.RegistroBean;
import br.com.jalvedor.generico.fabrica.ColecaoFactory;

import java.util.List;

public final class PrototypeFactory {

	private static PrototypeFactory instancia = new PrototypeFactory();

	public static PrototypeFactory getInstancia() {
		return PrototypeFactory.instancia;
	}

	public RegistroBean novoRegistroBean(RegistroBean registro) {
		if (registro == null){
			return new RegistroBean();
		}
		
		// Whatever field list the clone carries is replaced on the next line by one built from
		// clones of its entries.
		RegistroBean rb = (RegistroBean) clonar(registro);
		
		rb.setListaDeCampos(getListaDeCamposClonada(rb));
		
		return rb;
	}
	
	public CampoBean novoCampoBean(CampoBean campo){
		return (CampoBean) clonar(campo);
	}
	
	/**
	 * The copy's field list must be non-null, or the for loop throws NullPointerException. An
	 * empty list gives an empty new list.
	 */
	private List<CampoBean> getListaDeCamposClonada(RegistroBean rb) {
		List<CampoBean> novaListaDeCampos = novoArrayList();
		List<CampoBean> campos = rb.getListaDeCampos();
		for (CampoBean campo : campos) {
			novaListaDeCampos.add(novoCampoBean(campo));
		}
		return novaListaDeCampos;
	}
	
	private BeanAbstrato clonar(BeanAbstrato bean) {
		return (BeanAbstrato) bean.clone();
	}
	
	/**
	 * Returns a raw list from the shared ColecaoFactory; the unchecked assignment at the caller
	 * types it as a CampoBean list.
	 */
	private List novoArrayList() {
		return getColecaoFactory().novoArrayList();
	}
	
	private ColecaoFactory getColecaoFactory() {
		return ColecaoFactory.getInstance();
	}
}
