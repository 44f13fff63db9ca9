/*
 * Keeps one eagerly created instance holding a map from domain id to domain collection, filled
 * from UtilXMLDominios. The map is loaded on the first getDominio call, and carregarDominios can
 * be called again to replace it. A separate helper looks up a description by code in a list of
 * DominioTO.
 */
package br.com.bb.plugins.gac.util.dominio;

import br.com.bb.plugins.gac.negocio.to.DominioTO;
import br.com.jalvedor.generico.objeto.UtilObjeto;
import br.com.jalvedor.generico.validador.UtilValidadorDeNumerosIguais;
import br.com.jalvedor.infra.util.excecao.UtilInfraRuntimeException;
import br.com.jalvedor.xml.excecao.XmlException;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class UtilArquivoDominio {
	
	private static UtilArquivoDominio instancia = new UtilArquivoDominio();
	
	private Map mapaDominios;

	private UtilArquivoDominio(){
	}

	public static UtilArquivoDominio getInstancia(){
		
		return instancia;
	}
	
	public void carregarDominios(){
		
		try {
			setMapaDominios( UtilXMLDominios.getDominios() );
		} catch (XmlException e) {
			// The checked XmlException is rethrown as a runtime exception, so callers of
			// getDominio do not declare it.
			throw UtilInfraRuntimeException.erro(e);
		}
		
	}

	public Collection getDominio(String id){
		
		return (Collection)getMapaDominios().get(id);
	}
	
	private Map getMapaDominios(){
		
		// The load happens only when isReferencia rejects the current map; after that, the stored
		// map is reused.
		if (!UtilObjeto.isReferencia(mapaDominios))
			carregarDominios();
		
		return mapaDominios;
	}

	private void setMapaDominios(Map mapaDominios){
		
		this.mapaDominios = mapaDominios;
	}
	
	/**
	 * Scans in order and keeps the first code match. An unmatched key returns "" rather than null,
	 * and the collection must be a List.
	 */
	public String getDescricaoDominioTOPorChave( Collection colecaoDominioTO, int chave ){
		String descricao = "";
		
		List lista = (List)colecaoDominioTO;
		
		DominioTO to;
		Iterator iter = lista.iterator();
		while ( iter.hasNext() ){
			to = (DominioTO)iter.next();
			
			if ( UtilValidadorDeNumerosIguais.validar(to.getCodigo(), chave) ){
				descricao = to.getDescricao();
				break;
			}
			
		}
		
		return descricao;
	}
 
}
