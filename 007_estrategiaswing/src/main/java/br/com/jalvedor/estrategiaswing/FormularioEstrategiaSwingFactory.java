/*
 * Resolves which value-reading strategy applies to a Swing component, and reports whether one
 * exists. A single, eagerly created instance serves every caller. Its map from key to strategy is
 * built on first use from the properties file named by Arquivo, through UtilCarregarMapaDeObjetos,
 * and is reused afterwards. A lookup narrows step by step: a Component becomes its runtime Class,
 * the Class becomes the name given by UtilObjeto.getNome, and that string is the map key. So the
 * name returned for a class must match a key in the file.
 */
package br.com.jalvedor.estrategiaswing;

import br.com.jalvedor.estrategiaswing.constante.Arquivo;
import br.com.jalvedor.estrategiaswing.util.UtilLog;
import br.com.jalvedor.generico.arquivo.UtilArquivo;
import br.com.jalvedor.generico.arquivo.UtilCarregarMapaAbstrato;
import br.com.jalvedor.generico.arquivo.UtilCarregarMapaDeObjetos;
import br.com.jalvedor.generico.log.LogAbstrato;
import br.com.jalvedor.generico.objeto.UtilObjeto;

import java.awt.Component;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class FormularioEstrategiaSwingFactory 
		implements IFormularioEstrategiaSwingFactory {
	
	/**
	 * Built at class load; the protected constructor still lets subclasses override the loading
	 * hooks below.
	 */
	private static IFormularioEstrategiaSwingFactory instancia 
		= new FormularioEstrategiaSwingFactory();

	/**
	 * Raw map from component key to strategy instance; it stays null until getEstrategias first
	 * runs.
	 */
	private Map estrategias;

	protected FormularioEstrategiaSwingFactory() {
		super();
	}
	
	public static IFormularioEstrategiaSwingFactory getInstancia(){
		return instancia;
	}

	public IFormularioEstrategiaSwing getEstrategia(String componente) {
		IFormularioEstrategiaSwing estrategia = null;
		if (UtilObjeto.isReferencia(componente)) {
			//A chave do Mapa deve ser uma referencia
			estrategia = (IFormularioEstrategiaSwing) getEstrategias().get(componente);
			// A missing strategy only logs a warning; the caller still receives null and must
			// check for it.
			verificaExistenciaDeEstrategia(componente, estrategia);
		}
		return estrategia;
	}
	
	public IFormularioEstrategiaSwing getEstrategia(Class componente){
		IFormularioEstrategiaSwing estrategia = null;
		if (UtilObjeto.isReferencia(componente)) {
			String tipo = UtilObjeto.getNome(componente);
			estrategia = this.getEstrategia(tipo);
		}
		return estrategia;
	}
	
	public IFormularioEstrategiaSwing getEstrategia(Component componente){
		IFormularioEstrategiaSwing estrategia = null;
		if (UtilObjeto.isReferencia(componente)) {
			// getClass gives the runtime class, so a subclass of a Swing component is looked up
			// under its own name, not its parent's.
			Class tipo = componente.getClass();
			estrategia = getEstrategia(tipo);
		}
		return estrategia;
	}
	
	public boolean isExisteEstrategia(String componente){
		Set chaves = getEstrategias().keySet();
		// Unlike getEstrategia, this asks the key set directly and logs nothing when the key is
		// absent.
		return chaves.contains( componente );
	}
	
	public boolean isExisteEstrategia(Class componente){
		boolean resultado = false;
		if (UtilObjeto.isReferencia(componente)) {
			String tipo = UtilObjeto.getNome(componente);
			resultado = this.isExisteEstrategia(tipo);
		}
		return resultado;
	}
	
	public boolean isExisteEstrategia(Component componente){
		boolean resultado = false;
		if (UtilObjeto.isReferencia(componente)) {
			Class tipo = componente.getClass();
			resultado = isExisteEstrategia(tipo);
		}
		return resultado;
	}
	
	/**
	 * Retorna as estrategias declaradas no arquivo .properties indicado
	 * por constante.Arquivo.getPathArquivoFormularioEstrategia()
	 */
	protected Properties getPropertiesDasEstrategias(){
		String path = Arquivo.getPathArquivoFormularioEstrategia();
		return UtilArquivo.getProperties(path);
	}
	
	protected Map getEstrategias(){
		if (!UtilObjeto.isReferencia(estrategias)) {
			estrategias = this.novoMapaDeEstrategias();
		}
		return estrategias;
	}
	
	protected Map novoMapaDeEstrategias(){
		Properties prop = this.getPropertiesDasEstrategias();
		UtilCarregarMapaAbstrato util = new UtilCarregarMapaDeObjetos();
		return util.getMapa( prop );
	}
	
	protected LogAbstrato getLog(){
		return UtilLog.getLog();
	}

	private void verificaExistenciaDeEstrategia(String tipo,
			IFormularioEstrategiaSwing estrategia) {
		if ( ! UtilObjeto.isReferencia(estrategia) ) {
			getLog().warn("Estrategia inexistente: " + tipo );
		}
	}



}
