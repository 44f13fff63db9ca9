/*
 * Prepares an address for editing by copying the values held in the form's logradouroTO into its
 * logradouroAlteracaoTO, the same object the delete action removes from the list and the duplicate
 * check skips.
 */
package br.com.bb.plugins.gac.apresentacao.manterenderecopessoa.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.manterenderecopessoa.form.ManterCadastroEnderecoForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.jalvedor.infra.util.UtilLog;

import java.lang.reflect.InvocationTargetException;

import org.apache.commons.beanutils.BeanUtils;

public class EditarEnderecoPessoaAction extends PluginActionAbstrato {
	
	@Override
	public String executar(PluginFormAbstrato form) throws BBException {
		ManterCadastroEnderecoForm manterCadastroEnderecoForm = (ManterCadastroEnderecoForm) form;
		try {
			// BeanUtils.copyProperties takes the destination first, so the edit target receives
			// the screen's values. Reflection failures are only logged at debug level, and
			// executar still returns null.
			BeanUtils.copyProperties(manterCadastroEnderecoForm.getLogradouroAlteracaoTO(),manterCadastroEnderecoForm.getLogradouroTO());
			manterCadastroEnderecoForm.getLogradouroAlteracaoTO().setCodigoLogradouro(manterCadastroEnderecoForm.getLogradouroTO().getCodigoLogradouro());
		} catch (IllegalAccessException e) {
			UtilLog.getLog().debug(e);
		} catch (InvocationTargetException e) {
			UtilLog.getLog().debug(e);
		}
		return null;
	}
	
}
