/*
 * Copies the contact being edited in the form into the form's alteration contact, so that copy
 * starts from the current values. Reflection failures during the copy are only logged at debug
 * level, and the action still returns null.
 */
package br.com.bb.plugins.gac.apresentacao.mantercontatopessoa.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.mantercontatopessoa.form.ManterContatoPessoaForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.jalvedor.infra.util.UtilLog;

import java.lang.reflect.InvocationTargetException;

import org.apache.commons.beanutils.BeanUtils;

public class EditarContatoPessoaAction extends PluginActionAbstrato {

    @Override
    public String executar(PluginFormAbstrato form) throws BBException {
        ManterContatoPessoaForm frm = (ManterContatoPessoaForm) form;
        try {
            // BeanUtils takes the destination first, so getContatoTO is read and
            // getContatoAlteracaoTO is written.
            BeanUtils.copyProperties(frm.getContatoAlteracaoTO(),
                    frm.getContatoTO());
        } catch (IllegalAccessException e) {
            UtilLog.getLog().debug(e);
        } catch (InvocationTargetException e) {
            UtilLog.getLog().debug(e);
        }
        return null;
    }

}
