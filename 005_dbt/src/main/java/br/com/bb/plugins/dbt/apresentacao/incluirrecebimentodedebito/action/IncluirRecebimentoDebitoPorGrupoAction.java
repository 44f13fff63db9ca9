/*
 * Saves receipts for every member of a group in one facade call, using the debit agreement, member
 * list, date and value taken from the form. preExecutar enables form validation first. When the
 * formatted value is exactly "R$ 0,00", the user must confirm before anything is saved; after a
 * save, the form switches to screen type 1.
 */
package br.com.bb.plugins.dbt.apresentacao.incluirrecebimentodedebito.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.apresentacao.incluirrecebimentodedebito.form.IncluirRecebimentoDebitoPorGrupoForm;
import br.com.bb.plugins.dbt.negocio.facade.RecebimentoDeDebitoFacade;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;

public class IncluirRecebimentoDebitoPorGrupoAction extends
        DBTPluginActionAbstrato {

    @Override
    public String executar(PluginFormAbstrato formAbstrato) {
        IncluirRecebimentoDebitoPorGrupoForm form = (IncluirRecebimentoDebitoPorGrupoForm) formAbstrato;
        RecebimentoDeDebitoFacade facade = getDBTFacadeFactory()
                .novoRecebimentoDeDebitoFacade();
        // Starts at 0 so that, when no question is shown, the save goes ahead as if confirmed.
        int consulta = 0;
        // This compares the formatted text, so a zero value formatted any other way skips the
        // confirmation.
        if ("R$ 0,00".equals((form.getValorRecebimentoStr()))) {
            consulta = BBJPopupMensagem.exibirMensagemPergunta("Atenção! Os recebimentos serão gravados com valor zerado e serão gerados na remessa para manutenção das identificações de débito; Confirma?");
        }
        // Saves only when the popup returns 0 or no question was asked; any other answer leaves
        // the form unchanged.
        if (consulta == 0) {
            facade.incluirRecebimentoGrupo(form.getConvenioDebitoTO(), form.getListaMembros(),
                    form.getDataRecebimento(), form.getValorRecebimento());
            BBJPopupMensagem.exibirMensagem("Lançamento(s) incluído(s) com sucesso");
            // Sets the form to screen type 1 only after a successful save.
            form.setTipoTela(1);
        }
        return null;
    }

    @Override
    public void preExecutar(PluginFormAbstrato formAbstrato) {
        // Unlike the agreement lookup, the save requires the form's validators to pass.
        formAbstrato.setPermitirValidacao(true);
    }

}
