package br.com.bb.plugins.dbt.apresentacao;

import static org.junit.Assert.assertEquals;

import br.com.bb.plugins.dbt.BancoDeTesteDBT;
import br.com.bb.plugins.dbt.apresentacao.ajuda.action.AbrirSobreAction;
import br.com.bb.plugins.gac.IniciarUtilizacao;
import br.com.bb.plugins.gac.negocio.to.controle.ServicoControleTO;

import org.junit.Test;

/** Job 24 (About): the screen shows the version of the module's package as kept in the control base. */
public class SobreTest extends BancoDeTesteDBT {

	@Test
	public void sobreMostraVersaoDoPacoteInstalado() throws Exception {
		// the package row the program's update keeps in SERVICOS when it installs the module
		ServicoControleTO pacote = new ServicoControleTO();
		pacote.setNomePacote("DBT");
		pacote.setDescricaoPacote("Debito Automatico");
		pacote.setVersaoPacote("10000");
		pacote.setVersaoMinimaGAC("10000");
		pacote.setNomeFisicoPacote("bbdbt.jar");
		IniciarUtilizacao.getInstancia().getIniciarUtilizacaoFacade().getManterBancoDadosControleModel().gravarServico(pacote);

		assertEquals("10000", new AbrirSobreAction().executar(null));
	}
}
