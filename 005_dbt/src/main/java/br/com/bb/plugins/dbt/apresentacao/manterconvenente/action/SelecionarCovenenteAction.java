package br.com.bb.plugins.dbt.apresentacao.manterconvenente.action;

import br.com.bb.plugins.dbt.apresentacao.manterconvenente.form.SelecionarConvenenteForm;
import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.util.seguranca.PluginControladorDeAcesso;

/**
 * <p>Description: A classe <code>SelecionarCovenenteAction</code>
 * deve ser informada pelo desenvolvedor como sendo uma classe Action.<br>
 * Esta classe deve estender a classe <code>PluginActionAbstrato</code>,
 * visando reaproveitar alguns métodos, também deve possuir a implementação do
 *  métodos preExecutar(PluginFormAbstrato form) e executar(PluginFormAbstrato
 * form),que serão utilizados na implementação de uma regra de negócio e
 * na autorização do acesso ao recurso, respectivamente</p>
 * 
 */
public class SelecionarCovenenteAction extends PluginActionAbstrato {

	/**
	 * <p>Method: preExecutar(PluginFormAbstrato form)<br>
	 * Description: O método preExecutar(PluginFormAbstrato form) recebe
	 * como argumento o bean de sua execuçãoo, podendo ser a view ou o form
	 *  correspondente, dependendo se é no momento de carrregar a view ou na
	 * executoção da action respectivamente e deve possuir a responsabilidade
	 *  de configurar o form com os dados necessários a execução da action.</p>
	 */
	public void preExecutar(PluginFormAbstrato form) {
		// Validation is on, so the form has to hold a valid convenente before executar runs.
		form.setPermitirValidacao(true);
	}

	/**
	 * <p>Method: executar(PluginFormAbstrato form)<br>
	 * Description: Deve possuir a implementação do método abstrato
	 * executar(PluginFormAbstrato form), responsável por responder as
	 * requisições do cliente, assim como gerar respostas (geralmente através
	 *  da utilização do padrão FacadeDelegate Factory).</p>
	 */
	public String executar(PluginFormAbstrato form) {

		// The choice is saved in the access controller and not only in the form, so it outlives
		// this screen.
		armazenaConvenenteSelecionado(form);
		
		// Null means no particular view follows this action.
		return null;
	}
	
	/**
	 * Recupera da tela o Convenente selecionado e persiste no controlador de acesso.
	 * @param form formulário que contem as informações do convenente selecionado
	 */
	private void armazenaConvenenteSelecionado(PluginFormAbstrato form){
		// Takes a SelecionarConvenenteForm, not a ManterConvenenteForm like the other actions in
		// this package.
		SelecionarConvenenteForm meuForm = (SelecionarConvenenteForm) form;
		// A new controller object comes from the factory on every call; whatever
		// atualizaConvenente stores lives there, not in this action.
		PluginControladorDeAcesso acesso = this.getFabricaDeControladorDeAcesso().novoPluginControladorDeAcesso();
		acesso.atualizaConvenente(meuForm.getConvenente());
	}

}
