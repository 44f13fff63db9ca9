package br.com.bb.plugins.controle.infraestrutura;

import br.com.bb.plugins.interfaces.infraestrutura.IInterfaceGerenciadorListas;
import br.com.bb.plugins.negocio.comum.Agencia;
import br.com.bb.plugins.negocio.comum.Banco;
import br.com.bb.plugins.negocio.comum.ContaCorrente;
import br.com.bb.plugins.persistencia.comum.AgenciaBD;
import br.com.bb.plugins.persistencia.comum.BancoBD;
import br.com.bb.plugins.persistencia.comum.ContaCorrenteBD;

import java.util.Vector;

/**
 * Controle de bancos, agências e contas correntes da infraestrutura (manutenção de bancos e
 * agências). O controle de conta corrente de cada plugin fica no pacote do plugin.
 */
public class ControleContaCorrente extends Roteador {

	/**
	 * Created lazily on first request.
	 */
	private static ControleContaCorrente controleContaCorrente = null;

	/**
	 * Ação da manutenção de banco em curso: "I" inclusão, "A" alteração, "E" exclusão, "D" detalhe.
	 */
	private String indicadorAcao = "I";

	/**
	 * Lista de bancos avisada quando um banco é incluído ou alterado.
	 */
	private IInterfaceGerenciadorListas interfaceGerenciadorListaBanco;

	private ControleContaCorrente() {
	}

	public static ControleContaCorrente getControleContaCorrente() {
		if (controleContaCorrente == null)
			controleContaCorrente = new ControleContaCorrente();
		return controleContaCorrente;
	}

	public String getIndicadorAcao() {
		return indicadorAcao;
	}

	public void setIndicadorAcao(String indicadorAcao) {
		this.indicadorAcao = indicadorAcao;
	}

	public IInterfaceGerenciadorListas getInterfaceGerenciadorListaBanco() {
		return interfaceGerenciadorListaBanco;
	}

	public void setInterfaceGerenciadorListaBanco(IInterfaceGerenciadorListas lista) {
		interfaceGerenciadorListaBanco = lista;
	}

	/**
	 * Database errors pass straight to the caller; these methods add no handling.
	 */
	public boolean isBancoExiste(Banco banco) throws Throwable {
		return BancoBD.getBancoBD().localizado(banco);
	}

	public void salvarBanco(Banco banco) throws Throwable {
		BancoBD.getBancoBD().salvar(banco);
	}

	public void excluirBanco(Banco banco) throws Throwable {
		BancoBD.getBancoBD().remover(banco);
	}

	public Vector obterListaAgencia(Banco banco) throws Throwable {
		return AgenciaBD.getAgenciaBD().obterLista(banco);
	}

	public void excluirAgencia(Agencia agencia) throws Throwable {
		AgenciaBD.getAgenciaBD().remover(agencia);
	}

	public Vector obterListaContaCorrente(ContaCorrente contaCorrente) throws Throwable {
		return ContaCorrenteBD.getContaCorrenteBD().obterLista(contaCorrente);
	}

	/**
	 * Cadastra uma agência: pede o prefixo (com o dígito) e a descrição e grava a agência no banco
	 * dela (o Banco do Brasil, "001", se nenhum foi indicado). Cancelar qualquer pergunta não grava.
	 */
	public void abrirManutencaoAgencia(Agencia agencia) throws Throwable {
		String prefixo = exibirCaixaEntrada("Ag\u00eancia", "Informe o prefixo da ag\u00eancia, com o d\u00edgito:", "");
		// A blank or cancelled prefix stops here without saving.
		if (prefixo == null || prefixo.trim().length() == 0)
			return;
		String descricao = exibirCaixaEntrada("Ag\u00eancia", "Informe o nome da ag\u00eancia:", "");
		// Only cancel (null) stops; an empty name is saved.
		if (descricao == null)
			return;
		// The default code is written into the agency's own Banco object, which must not be null.
		if (agencia.getBanco().getCodigo() == null || agencia.getBanco().getCodigo().trim().length() == 0)
			agencia.getBanco().setCodigo("001");
		agencia.setCodigoPrefixoAgencia(prefixo.trim());
		agencia.setTextoDescricao(descricao.trim());
		AgenciaBD.getAgenciaBD().salvar(agencia);
	}
}
