/*
 * Creates BBJButton instances for standard actions through a single shared instance; each named
 * method fixes a caption and hands off to novoBotao, which builds the button, attaches the given
 * action and names the component. Callers reach the factory only through getInstancia.
 */
package br.com.bb.cdbb.factory;

import br.com.bb.cdbb.apresentacao.action.PluginActionAbstrato;
import br.com.bb.cdbb.util.swing.componente.BBJButton;

public final class BotaoFactory {

	/**
	 * Created eagerly at class load; the private constructor keeps this the only instance.
	 */
	private static BotaoFactory instancia = new BotaoFactory();
	
	private BotaoFactory(){
		
	}
	
	public static BotaoFactory getInstancia(){
		return instancia;
	}
	
	
	public BBJButton novoConsultar(PluginActionAbstrato action){
		return novoBotao("CONSULTAR", action);
	}

	public BBJButton novoExcluir(PluginActionAbstrato action){
		return novoBotao("EXCLUIR", action);
	}

	public BBJButton novoConfirmar(PluginActionAbstrato action){
		return novoBotao("CONFIRMAR", action);
	}

	public BBJButton novoEntrar(PluginActionAbstrato action){
		return novoBotao("ENTRAR", action);
	}
	
	public BBJButton novoFechar(PluginActionAbstrato action){
		return novoBotao("FECHAR", action);
	}

	public BBJButton novoManterGrupo(PluginActionAbstrato action){
		return novoBotao("MANTER GRUPOS", action);
	}

	public BBJButton novoNovo(PluginActionAbstrato acao){
		return novoBotao("NOVO", acao);
	}

	public BBJButton novoEditar(PluginActionAbstrato acao){
		return novoBotao("EDITAR", acao);
	}	
	
	/**
	 * The label serves as both the visible text and the component name, so a lookup by name must
	 * use the exact caption, including spaces and accented characters such as in AVANÇAR.
	 */
	public BBJButton novoBotao(String label, PluginActionAbstrato acao){
		BBJButton botao = novoBBJButton(label);
		botao.setAcao(acao);
		botao.setName(label);
		return botao;
	}

	public BBJButton novoImprimir(PluginActionAbstrato acao){
		return novoBotao("IMPRIMIR", acao);
	}
	
	private BBJButton novoBBJButton(String label) {
		return new BBJButton(label);
	}
	
	@SuppressWarnings("unused")
	private ListenerFactory getListenerFactory(){
		return ListenerFactory.getInstancia();
	}

	public BBJButton novoAvancar(PluginActionAbstrato acao){
		return novoBotao("AVANÇAR", acao);
	}
	
	
	
}
