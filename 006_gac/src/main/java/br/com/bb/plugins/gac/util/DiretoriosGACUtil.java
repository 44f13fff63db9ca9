/*
 * Decides, from the name of the action command being run, whether the user must be asked to pick a
 * directory. Names that generate or recover outgoing files map to the remessa directory, and names
 * that process returned files map to the retorno directory. For either kind, the directory mapping
 * is read. The viewAlterarDiretorio view opens only when that mapping is not marked as the
 * default, and it receives a context naming which directory to change.
 */
package br.com.bb.plugins.gac.util;

import br.com.bb.plugins.gac.negocio.model.MapearDiretorioModel;
import br.com.bb.plugins.gac.negocio.to.decorator.DiretoriosTODecorator;
import br.com.bb.plugins.gac.util.controller.view.ControlableView;
import br.com.bb.plugins.gac.util.controller.view.ViewController;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Classe Utilitaria que define o diretorio para a recuperacao dos
 * arquivos do GAC.
 */
public class DiretoriosGACUtil
{
	/**
	 * Action command names that use the remessa directory. Lookups are exact and case-sensitive.
	 */
	static Set<String> listaAcoesComandoRemessa = new LinkedHashSet<String>();
	/**
	 * This set is checked only after the remessa set, so a name in both sets is handled as
	 * remessa.
	 */
	static Set<String> listaAcoesComandnoRetorno = new LinkedHashSet<String>();

	static
	{
		listaAcoesComandoRemessa.add("CHQGERARREMESSACHEQUE");
		listaAcoesComandoRemessa.add("CHQRECUPERARREMESSAS");
		listaAcoesComandoRemessa.add("CLTGERARREMESSATITULOS");
		listaAcoesComandoRemessa.add("CLTGERARREMESSAGUIA");
		listaAcoesComandoRemessa.add("CLTRECUPERARREMESSAS");
		listaAcoesComandoRemessa.add("CPBGERARREMESSA");
		listaAcoesComandoRemessa.add("CPBRECUPERARCADASTROS");
		listaAcoesComandoRemessa.add("CPBRECUPERARCREDITOS");
		listaAcoesComandoRemessa.add("CTAGERARREMESSAFAVORECIDOCTA");
		listaAcoesComandoRemessa.add("CTAREMESSARECUPERAR");
		listaAcoesComandoRemessa.add("DBTGERREMESSA");
		listaAcoesComandoRemessa.add("DBTREMGERAR");
		listaAcoesComandoRemessa.add("DBTREMREC");
		listaAcoesComandoRemessa.add("DBTRECUPREMESSA");
		listaAcoesComandoRemessa.add("DJCGERARREMESSA");
		listaAcoesComandoRemessa.add("DJCRECUPERARREMESSA");
		listaAcoesComandoRemessa.add("EMPGERAREMPENHOS");
		listaAcoesComandoRemessa.add("EMPGERARCADASTROS");
		listaAcoesComandoRemessa.add("EMPRECUPERARREMESSA");
		listaAcoesComandoRemessa.add("GSBGERARREMESSAGUIA");
		listaAcoesComandoRemessa.add("GSBRECUPERARREMESSAS");
		listaAcoesComandoRemessa.add("IMAGERARREMESSA");
		listaAcoesComandoRemessa.add("IMARECUPERARREMESSA");
		listaAcoesComandoRemessa.add("PAGGERARREMESSA");
		listaAcoesComandoRemessa.add("PAGRECUPERARREMESSA");
		listaAcoesComandoRemessa.add("TOCGERARARQUIVOBB");
		listaAcoesComandoRemessa.add("TRIFILTROGERARREMESSA");
		listaAcoesComandoRemessa.add("TRIRECUPERARREMESSA");
		
		listaAcoesComandnoRetorno.add("CHQPROCESSARRETORNO");
		listaAcoesComandnoRetorno.add("CLTPROCESSARRETORNO");
		listaAcoesComandnoRetorno.add("CLTPROCESSALISTABLOQUETOELETRONICO");
		listaAcoesComandnoRetorno.add("CLTCONCILIARLANCAMENTOS");
		listaAcoesComandnoRetorno.add("CLTCONSULTARARQUIVOSRETORNO");
		listaAcoesComandnoRetorno.add("CLTBLOQELET");
		listaAcoesComandnoRetorno.add("CPBPROCESSARBENEFICIOS");
		listaAcoesComandnoRetorno.add("CTA_PROCESSAR_RETORNO_LISTA_ARQUIVOS");
		listaAcoesComandnoRetorno.add("DBTRETPROC");
		listaAcoesComandnoRetorno.add("DBTPROCRETORNO");
		listaAcoesComandnoRetorno.add("DJCPROCESSARDESPESAS");
		listaAcoesComandnoRetorno.add("EMPPROCESSAREMPENHOS");
		listaAcoesComandnoRetorno.add("GSBPROCESSARRETORNO");
		listaAcoesComandnoRetorno.add("IMAPROCESSARRETORNO");
		listaAcoesComandnoRetorno.add("PAGPROCESSARRETORNO");
		listaAcoesComandnoRetorno.add("TRIPROCESSAR");
		listaAcoesComandnoRetorno.add("TRIPROCESSARRETORNO");
	}
	
	private static void alteraRetorno()
	{
		if (!isProcessamentoArquivosRetornoPadrao())
		{
			Map context = new HashMap();
			context.put("DIR_CONTEXTO","DIR_RETORNO");
			context.put("LABEL_SELECIONA_DIRETORIO","Retorno");
	
			// The same context map goes both to goToView and to doShow on the returned view.
			// DIR_CONTEXTO names the directory being changed, and LABEL_SELECIONA_DIRETORIO holds
			// its label.
			ControlableView view = ViewController.getInstance().goToView("viewAlterarDiretorio",context);
			view.doShow(context);
		}
	}

	private static void alteraRemessa()
	{
		if (!isGeracaoArquivosRemessaPadrao())
		{
			Map context = new HashMap();
			context.put("DIR_CONTEXTO","DIR_REMESSA");
			context.put("LABEL_SELECIONA_DIRETORIO","Remessa");
	
			// Same flow as alteraRetorno, but with DIR_REMESSA and the Remessa label.
			ControlableView view = ViewController.getInstance().goToView("viewAlterarDiretorio",context);
			view.doShow(context);
		}
	}

	// consulta no mapeamento se esta marcado para rodar como padrao
	// o processamento de arquivos de retorno
	static boolean isProcessamentoArquivosRetornoPadrao()
	{
		// A new MapearDiretorioModel is built on every call, so the flag is read again from the
		// mapping each time a command runs rather than being cached here.
		DiretoriosTODecorator decorator = new MapearDiretorioModel().recuperarDiretorios();		
		return decorator.isProcessamentoArquivosRetornoPadrao();
	}
	
	// consulta no mapeamento se esta marcado para rodar como padrao
	// a geracao de arquivos de remessa
	static boolean isGeracaoArquivosRemessaPadrao()
	{
		DiretoriosTODecorator decorator = new MapearDiretorioModel().recuperarDiretorios();		
		return decorator.isGeracaoArquivosRemessaPadrao();
	}
	
	/**
	 * Names in neither set return without reading the mapping or opening any view.
	 */
	public static void selecionaDiretorio(String nomeAcaoComando)
	{
		// A match runs only the remessa path. The return keeps the name from also being checked
		// against the retorno set.
		if(listaAcoesComandoRemessa.contains(nomeAcaoComando))
		{
			alteraRemessa();
			return;
		}
		
		if(listaAcoesComandnoRetorno.contains(nomeAcaoComando))
		{
			alteraRetorno();
			return;
		}

	}
}
