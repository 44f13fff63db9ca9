/*
 * Leaves a module package built here (e.g. 005_dbt/target/bbdbt.jar) as the program's "Atualizar sistema"
 * download leaves it: the jar in the temporary folder and its row with the package bytes in the control
 * database (BBGACC.SERVICOS), saved by the same action the download window runs (SalvarAplicacoesAction,
 * list of new installations). The catalogue values (sigla, title, version, package date, size) are read
 * from the jar's plugin bean as the program does (ServicoInfo). The next start then asks to install it.
 * Run from the program's folder with its classpath and a display:
 *   java -cp <classpath> scripts/InstalarModuloLocal.java <module jar>
 * Does nothing when the control database already holds a row for the module.
 */
import br.com.bb.plugins.gac.apresentacao.atualizarsistema.form.AtualizarSistemaForm;
import br.com.bb.plugins.gac.factory.ActionFactory;
import br.com.bb.plugins.gac.factory.FormFactory;
import br.com.bb.plugins.gac.negocio.facade.IniciarUtilizacaoFacade;
import br.com.bb.plugins.gac.util.ConfiguracaoProperties;
import br.com.bb.plugins.gac.util.PluginInfo;
import br.com.bb.plugins.gac.util.ServicoInfo;
import br.com.bb.plugins.gac.util.objecttablemodel.AplicativoDisponivelInstalacaoBO;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

public class InstalarModuloLocal {

	public static void main(String[] args) throws Exception {
		// The jar path must be the first argument; nothing else is read.
		File jar = new File(args[0]);
		ConfiguracaoProperties config = ConfiguracaoProperties.getConfiguracaoProperties();
		// The path is set before GetFileInfo reads the jar.
		ServicoInfo.getInstance().setPath(config.getDirTemp());
		PluginInfo info = ServicoInfo.getInstance().GetFileInfo(jar.getPath());
		if (new IniciarUtilizacaoFacade().verificarModuloAplicativo(info.getSigla())) {
			System.out.println("Módulo " + info.getSigla() + " já está no banco de controle");
			// Exit status 0: a module that is already registered counts as done, not as a failure.
			System.exit(0);
		}
		// the download puts the package in the temporary folder under its catalogue name
		Files.copy(jar.toPath(), new File(config.getDirTemp(), jar.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
		List<AplicativoDisponivelInstalacaoBO> novos = new ArrayList<AplicativoDisponivelInstalacaoBO>();
		novos.add(new AplicativoDisponivelInstalacaoBO(info.getSigla(), info.getTitulo(), info.getVersao(), info.getDatapacote(), "",
				jar.getName(), info.getTamanho(), null));
		AtualizarSistemaForm form = FormFactory.getInstancia().novoAtualizarSistemaForm();
		form.setAplicativosInstalados(novos);
		// The update list is empty, so the action records only the new installation.
		form.setAplicativosAtualizados(new ArrayList<Object>());
		ActionFactory.getInstancia().novoSalvarAplicacoesAction().executar(form);
		System.out.println("Módulo " + info.getSigla() + " " + info.getVersao() + " gravado no banco de controle (" + info.getTamanho()
				+ " bytes)");
		System.exit(0);
	}
}
