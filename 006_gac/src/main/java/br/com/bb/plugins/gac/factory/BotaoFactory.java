/*
 * Eager singleton building BBJButton instances for the plugin's screens. Every button goes through
 * novoBotao, which uses the label both as text and as component name, stores the given action on
 * the button and attaches a listener obtained from ListenerFactory. The named methods only fix the
 * label; novoVoltar and novoLimpar are the ones that supply their own action, a FecharAction from
 * ActionFactory.
 */
package br.com.bb.plugins.gac.factory;

import br.com.bb.plugins.gac.apresentacao.action.FecharAction;
import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;

import java.awt.event.ActionListener;

public final class BotaoFactory {
	private static BotaoFactory instancia = new BotaoFactory();

	private BotaoFactory() {
	}

	public static BotaoFactory getInstancia() {
		return instancia;
	}

	public BBJButton novoConsultar(final PluginActionAbstrato action) {
		return novoBotao("CONSULTAR", action);
	}

	public BBJButton novoExcluir(final PluginActionAbstrato action) {
		return novoBotao("EXCLUIR", action);
	}

	public BBJButton novoDesabilitar(final PluginActionAbstrato action) {
		return novoBotao("DESATIVAR", action);
	}

	public BBJButton novoAbilitar(final PluginActionAbstrato action) {
		return novoBotao("ATIVAR", action);
	}

	public BBJButton novoConfirmar(final PluginActionAbstrato action) {
		return novoBotao("CONFIRMAR", action);
	}

	public BBJButton novoAlterar(final PluginActionAbstrato action) {
		return novoBotao("ALTERAR", action);
	}

	public BBJButton novoGerar(PluginActionAbstrato action) {
		return novoBotao("GERAR", action);
	}

	public BBJButton novoEntrar(PluginActionAbstrato action) {
		return novoBotao("ENTRAR", action);
	}

	public BBJButton novoFechar(PluginActionAbstrato action) {
		return novoBotao("FECHAR", action);
	}
	
	public BBJButton novoManterGrupo(PluginActionAbstrato action) {
		return novoBotao("MANTER GRUPOS", action);
	}

	public BBJButton novoVoltar() {
		final FecharAction acao;
		// The action comes from ActionFactory rather than from the caller, so this button's action
		// is always the FecharAction that ActionFactory gives.
		acao = getActionFactory().novoFecharAction();
		return novoBotao("VOLTAR", acao);
	}

	public BBJButton novoLimpar() {
		// Same action source as novoVoltar; only the label differs.
		final FecharAction acao = getActionFactory().novoFecharAction();
		return novoBotao("LIMPAR", acao);
	}

	public BBJButton novoNovo(final PluginActionAbstrato acao) {
		return novoBotao("NOVO", acao);
	}

	public BBJButton novoEditar(final PluginActionAbstrato acao) {
		return novoBotao("EDITAR", acao);
	}

	public BBJButton novoDetalhar(final PluginActionAbstrato acao) {
		return novoBotao("DETALHAR", acao);
	}

	public BBJButton novoBotao(final String label,
			final PluginActionAbstrato acao) {
		// The listener is added in novoBBJButton before the action is stored; the action is the
		// only per-button argument, while the listener comes from the shared ListenerFactory each
		// time.
		final BBJButton botao = novoBBJButton(label);
		botao.setAcao(acao);
		// Because the name equals the label, labels with spaces or accents such as "MANTER GRUPOS"
		// or "AVANÇAR" are also the component names.
		botao.setName(label);
		return botao;
	}

	public BBJButton novoImprimir(final PluginActionAbstrato acao) {
		return novoBotao("IMPRIMIR", acao);
	}
	
	public BBJButton novoImprimirComprovante(final PluginActionAbstrato acao) {
		return novoBotao("IMPRIMIR COMPROVANTE", acao);
	}

	private BBJButton novoBBJButton(final String label) {
		final BBJButton botao;
		botao = new BBJButton(label);
		botao.addActionListener(novoPluginListener());
		return botao;
	}

	private ActionListener novoPluginListener() {
		return getListenerFactory().novoPluginListener();
	}

	private ListenerFactory getListenerFactory() {
		return ListenerFactory.getInstancia();
	}

	private ActionFactory getActionFactory() {
		return ActionFactory.getInstancia();
	}

	public BBJButton novoAvancar(PluginActionAbstrato acao) {
		return novoBotao("AVANÇAR", acao);
	}

	public BBJButton novoConvenio(PluginActionAbstrato acao) {
		return novoBotao("CONVÊNIOS", acao);
	}

	public BBJButton novoOcorrências(PluginActionAbstrato acao) {
		// This label is in mixed case, and the same string becomes the button's name.
		return novoBotao("Ocorrência", acao);
	}

	public BBJButton novoFazerLogin(PluginActionAbstrato acao) {
		return novoBotao("FAZER LOGIN", acao);
	}

}
