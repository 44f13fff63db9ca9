package br.com.bb.plugins.gac.util.parserarquivo.bean;

import br.com.jalvedor.generico.fabrica.ColecaoFactory;
import br.com.jalvedor.generico.objeto.UtilObjeto;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public abstract class BeanAbstrato implements Serializable, Cloneable {
	
	/**
	 * Returns null instead of throwing if cloning is refused. The copy is shallow, so subclasses
	 * share their maps with the clone.
	 */
	public Object clone() {
		
		Object objeto = null;
		
		try {
			
			objeto = super.clone();
			
		} catch (CloneNotSupportedException e) {
			
			e.printStackTrace();
			
		}
		

		return objeto;
		
	}
	
	/**
	 * Retorna um novo mapa. 
	 */
	protected Map novoHashMap() {
		// All collections come from the shared ColecaoFactory instance, so every subclass gets the
		// same map and list types.
		return getColecaoFactory().novoHashMap();
	}
	
	/**
	 * Retorna uma nova lista. 
	 */
	protected List novoArrayList() {
		return getColecaoFactory().novoArrayList();
	}
	
	/**
	 * Retorna a instancia de {@link ColecaoFactory}. 
	 */
	protected ColecaoFactory getColecaoFactory() {
		return ColecaoFactory.getInstance();
	}
	
	/**
	 * Retorna true se o objeto passado como parametro for uma referencia.
	 */
	protected boolean isReferencia(Object objeto) {
		return UtilObjeto.isReferencia(objeto);
	}
	
}
