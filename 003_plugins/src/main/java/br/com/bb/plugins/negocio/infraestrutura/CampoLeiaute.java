/*
 * Describes one field of a layout: its name, description, start position, size and maximum size,
 * linked to the Leiaute that owns it. The layout number is not stored here but passed through to
 * that Leiaute. getLinhamultiColumn turns the field into a five-column row for display.
 */
package br.com.bb.plugins.negocio.infraestrutura;

import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.utilitarios.Util;

public class CampoLeiaute
{


	public CampoLeiaute()
	{
		super();

	}

	public String getDescricaoCampo()
	{
		return descricaoCampo;
	}

	public Leiaute getLeiaute()
	{
		return leiaute;
	}

	/**
	 * Column order is description, start position, size, name and maximum size. The start position
	 * goes through Util.padR with width 3 and "0". If that call fails, the error is shown through
	 * the ControleAplicacao router and column 1 stays null, while the other columns are still
	 * filled.
	 */
	public String[] getLinhamultiColumn()
	{
		String[] s = new String[5];
		s[0] = getDescricaoCampo();
		try {
			s[1] = Util.padR(String.valueOf(getPosicaoInicio()), 3, "0");
		} catch (Throwable t) {
			ControleAplicacao.getRoteadorPlugins().exibirMensagemErro(t);
		}
		s[2] = String.valueOf(getTamanhoCampo());
		s[3] = getNome();
		s[4] = String.valueOf(getTamanhoMaximo());
		return s;
	}

	public String getNome()
	{
		return nome;
	}

	public long getNumeroLeiaute()
	{
		// Throws NullPointerException when no Leiaute is set, whereas setNumeroLeiaute does
		// nothing in that case.
		return getLeiaute().getNumeroLeiaute();
	}

	public int getPosicaoInicio()
	{
		return posicaoInicio;
	}

	public int getTamanhoCampo()
	{
		return tamanhoCampo;
	}

	public int getTamanhoMaximo()
	{
		return tamanhoMaximo;
	}

	public void setDescricaoCampo(String newDescricaoCampo)
	{
		descricaoCampo = newDescricaoCampo;
	}

	public void setLeiaute(Leiaute newLeiaute)
	{
		leiaute = newLeiaute;
	}

	public void setNome(String newNome)
	{
		nome = newNome;
	}

	public void setNumeroLeiaute(long newNumeroLeiaute)
	{
		if (getLeiaute() != null) {
			getLeiaute().setNumeroLeiaute(newNumeroLeiaute);
		}
	}

	public void setPosicaoInicio(int newPosicaoInicio)
	{
		posicaoInicio = newPosicaoInicio;
	}

	public void setTamanhoCampo(int newTamanhoCampo)
	{
		tamanhoCampo = newTamanhoCampo;
	}

	public void setTamanhoMaximo(int newTamanhoMaximo)
	{
		tamanhoMaximo = newTamanhoMaximo;
	}

	private String nome;

	private Leiaute leiaute;

	private int posicaoInicio;

	private int tamanhoCampo;

	private String descricaoCampo;

	private int tamanhoMaximo;
}
