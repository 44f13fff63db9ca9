package br.com.bb.plugins.controle.infraestrutura;

import br.com.bb.plugins.controle.impressao.JobImpressao;
import br.com.bb.plugins.controle.impressao.Linha;
import br.com.bb.plugins.negocio.infraestrutura.CampoLeiaute;
import br.com.bb.plugins.negocio.infraestrutura.CampoRemessa;
import br.com.bb.plugins.negocio.infraestrutura.Leiaute;
import br.com.bb.plugins.negocio.infraestrutura.RegistroRemessa;
import br.com.bb.plugins.persistencia.infraestrutura.LeiauteBD;
import br.com.bb.plugins.persistencia.infraestrutura.TipoLeiauteBD;
import br.com.bb.plugins.utilitarios.Util;

import java.io.File;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Importação genérica de arquivos de largura fixa descritos por um leiaute (campos com posição
 * inicial e tamanho): manutenção dos leiautes e importação das linhas do arquivo de origem para o
 * validador de importação do plugin (o roteador do plugin, quando implementa IInterfaceImportacao).
 */
public class ControleImportacao extends Roteador {

	private static ControleImportacao controleImportacao = null;

	private ControleImportacao() {
	}

	public static ControleImportacao getControleImportacao() {
		if (controleImportacao == null)
			controleImportacao = new ControleImportacao();
		return controleImportacao;
	}

	/**
	 * Lê o leiaute (com seus campos) e o devolve.
	 */
	public Leiaute obterLeiaute(Leiaute leiaute) throws SQLException {
		LeiauteBD.getLeiauteBD().obter(leiaute);
		return leiaute;
	}

	public Vector obterListaLeiaute(String codigoTipoLeiaute) throws SQLException {
		return LeiauteBD.getLeiauteBD().obterLista(codigoTipoLeiaute);
	}

	public Vector obterListaTipoLeiaute() throws SQLException {
		return TipoLeiauteBD.getTipoLeiauteBD().obterLista();
	}

	/**
	 * Inclui o leiaute novo (número zero) ou grava as alterações do existente, com os campos.
	 */
	public void salvar(Leiaute leiaute) throws SQLException {
		// Number zero marks a layout not yet stored; abrirCadastramentoLeiaute sets it for copies.
		if (leiaute.getNumeroLeiaute() == 0)
			LeiauteBD.getLeiauteBD().adicionar(leiaute);
		else
			LeiauteBD.getLeiauteBD().salvar(leiaute);
	}

	public void excluir(Leiaute leiaute) throws SQLException {
		LeiauteBD.getLeiauteBD().remover(leiaute);
	}

	public void abrirAlteracaoLeiaute(Leiaute leiaute) {
		try {
			abrirInterfaceComoDialog("PanelInclusaoLeiaute", obterLeiaute(leiaute));
		} catch (Throwable t) {
			exibirMensagemErro(t);
		}
	}

	/**
	 * O leiaute novo parte dos campos do leiaute selecionado; o número zero o marca como inclusão.
	 */
	public void abrirCadastramentoLeiaute(Leiaute leiaute) {
		try {
			obterLeiaute(leiaute);
			// Reset after reading, so saving inserts a new layout instead of overwriting the
			// source. The indicator is also reset so the copy does not keep the source's value.
			leiaute.setNumeroLeiaute(0);
			leiaute.setIndicadorModelo("0");
			abrirInterfaceComoDialog("PanelInclusaoLeiaute", leiaute);
		} catch (Throwable t) {
			exibirMensagemErro(t);
		}
	}

	/**
	 * Abre a edição do campo; o diálogo altera o próprio objeto.
	 */
	public void alterarCampo(CampoLeiaute campoLeiaute) {
		abrirInterfaceComoDialog("DialogCampoLeiaute", campoLeiaute);
	}

	/**
	 * Lê o arquivo de origem linha a linha; cada linha vira um registro com os campos do leiaute
	 * (posição inicial contada a partir de 1) e é entregue ao validador de importação do plugin.
	 * Um erro em qualquer linha aborta a importação.
	 */
	public void importar(Leiaute leiaute) {
		IInterfaceImportacao destino = null;
		try {
			obterLeiaute(leiaute);
			// Checked before reading the file, so a plugin without import support never opens it.
			if (!(ControleAplicacao.getRoteadorPlugins() instanceof IInterfaceImportacao))
				throw new Throwable("Este plugin n\u00e3o importa arquivos.");
			destino = (IInterfaceImportacao) ControleAplicacao.getRoteadorPlugins();
			Vector linhas = Util.lerArquivo(new File(leiaute.getArquivoOrigem()));
			if (linhas == null)
				throw new Throwable("N\u00e3o foi poss\u00edvel ler o arquivo " + leiaute.getArquivoOrigem());
			destino.iniciarImportacao();
			for (int i = 0; i < linhas.size(); i++)
				destino.importar(montarRegistro(leiaute, (String) linhas.elementAt(i)));
			destino.finalizarImportacao();
			// The count is the number of lines read, one record each.
			exibirMensagem("Importa\u00e7\u00e3o conclu\u00edda: " + linhas.size() + " registro(s).");
		} catch (Throwable t) {
			// destino is set only after the check, so abortarImportacao runs for any later
			// failure, even one before iniciarImportacao such as an unreadable file.
			if (destino != null)
				destino.abortarImportacao(t);
			exibirMensagemErro(t);
		}
	}

	private RegistroRemessa montarRegistro(Leiaute leiaute, String linha) throws Throwable {
		RegistroRemessa registro = new RegistroRemessa();
		registro.setNome(leiaute.getDescricaoLeiaute());
		// The record is at least as long as the line, so trailing characters beyond the layout are
		// kept.
		registro.setTamanho(Math.max(leiaute.getTamanhoRegistro(), linha.length()));
		for (int i = 0; i < leiaute.getCampos().size(); i++) {
			CampoLeiaute campo = (CampoLeiaute) leiaute.getCampos().elementAt(i);
			CampoRemessa cr = new CampoRemessa();
			cr.setNome(campo.getNome());
			cr.setDescricao(campo.getDescricaoCampo());
			cr.setNatureza('S');
			cr.setTamanho(campo.getTamanhoCampo());
			registro.add(cr);
			// Positions are 1-based and clipped to the line. Start 5, size 3 on a 6-character line
			// gives inicio 4 and fim 6. A field past the end gets inicio = fim = 6, which reads as
			// empty.
			cr.setInicio(Math.min(campo.getPosicaoInicio() - 1, linha.length()));
			cr.setFim(Math.min(campo.getPosicaoInicio() - 1 + campo.getTamanhoCampo(), linha.length()));
		}
		registro.lerLinha(linha);
		return registro;
	}

	/**
	 * Visualiza (e daí imprime) a descrição do leiaute: um campo por linha.
	 */
	public void imprimir(Leiaute leiaute) {
		try {
			obterLeiaute(leiaute);
			Vector linhas = new Vector();
			// The header's column widths, 30, 8 and 8, match the rows below.
			linhas.addElement(new Linha(Util.padL("Campo", 30) + Util.padR("In\u00edcio", 8) + Util.padR("Tamanho", 8) + "  Descri\u00e7\u00e3o"));
			for (int i = 0; i < leiaute.getCampos().size(); i++) {
				CampoLeiaute campo = (CampoLeiaute) leiaute.getCampos().elementAt(i);
				linhas.addElement(new Linha(Util.padL(campo.getNome(), 30)
						+ Util.padR(String.valueOf(campo.getPosicaoInicio()), 8)
						+ Util.padR(String.valueOf(campo.getTamanhoCampo()), 8) + "  "
						+ campo.getDescricaoCampo()));
			}
			JobImpressao job = new JobImpressao("Leiaute de importa\u00e7\u00e3o", leiaute.getDescricaoLeiaute());
			job.setVLinhas(linhas);
			job.visualizar();
		} catch (Throwable t) {
			exibirMensagemErro(t);
		}
	}
}
