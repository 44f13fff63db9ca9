/*
 * Models one fixed-width field of a remittance record. It holds a typed value (text S, number N,
 * date D or counter R), renders that value as fixed-length text with gerarTexto and parses such
 * text back with lerTexto. The nature set through setNatureza decides which value field is live,
 * which setValor overload is accepted and which getter succeeds; every other combination throws a
 * Throwable. When rendered, counter fields take their text from the parent record's file counter
 * instead of a stored value.
 */
package br.com.bb.plugins.negocio.infraestrutura;

import br.com.bb.plugins.utilitarios.Util;

import java.util.Date;
import java.util.GregorianCalendar;

public class CampoRemessa {

	/**
	 * Set through setNatureza, which accepts only these four codes; every typed getter and
	 * setValor overload checks it first.
	 */
	private char natureza = 'S'; //Pode ser Caracter(S)/ Numero(N)/ Data(D)/ Contador(R)
	/**
	 * Output width; setFormato sets it to the pattern length, and setValor uses it to truncate
	 * strings and to cap numbers.
	 */
	private int tamanho = 0;
	private String formato = ""; // AAAAMMDD / AAMMDD / DDMMAA / DDMMAAAA / DD.MM.AAAA / ADDD
	/**
	 * Holds N and R values; gerarTexto scales it by numeroDecimais into an implied-decimal
	 * integer.
	 */
	private double valorDuplo;
	private Date valorData;
	private String valorString;
	private String nome = "";
	private int numeroDecimais = 0;
	private RegistroRemessa registroPai;
	private int inicio;
	private int fim;
	/**
	 * 0 makes gerarTexto call Util.padL, and any other value makes it call Util.padR.
	 */
	private byte alinhamento = 0; //0=Esquerda / 1=Direita
	private java.util.Vector conteudoCampoRemessa;
	private boolean obrigatorio;
	private String descricao;

public CampoRemessa() {
	super();
}
	/**
	 * Builds a new field with the same definition and value; the copy shares the same
	 * conteudoCampoRemessa Vector, and registroPai, inicio and fim are not carried over.
	 */
	public CampoRemessa copia() throws Throwable {
		CampoRemessa c = new CampoRemessa();
		
		c.setNome(this.getNome());
		// Natureza must come before formato and the values, since those setters throw unless the
		// nature matches.
		c.setNatureza(this.getNatureza());
		c.setNumeroDecimais(this.getNumeroDecimais());
		c.setObrigatorio(this.isObrigatorio());
		c.setDescricao(this.getDescricao());
		c.setConteudoCampoRemessa(this.getConteudoCampoRemessa());
		
		if (this.getNatureza()=='D') {
			c.setFormato(this.getFormato());
		}
		
		// Runs after setFormato, which set the width to the pattern length, and before setValor,
		// which truncates or range-checks against the width.
		c.setTamanho(this.getTamanho());
		
		// R fields get no value copied, and alignment is copied only for S fields.
		if (this.getNatureza()=='D') {
			c.setValor(this.getValorData());	
		} 
		if (this.getNatureza()=='N') {
			c.setValor(this.getValorNumerico());
		} 		
		if (this.getNatureza()=='S') {
			if (this.getValorString() != null) c.setValor(this.getValorString());
			c.setAlinhamento(this.getAlinhamento());
		}
		
		return c;
	}
	/**
	 * Produces the text written to the file; the switch on natureza chooses zero-filled dates,
	 * scaled zero-padded numbers, the file counter, or aligned text.
	 */
	public String gerarTexto() throws Throwable {
		String valorLongTexto;
		String retorno;
	
		switch (getNatureza()) {
			case 'D': { 
				// Data -> formato AAAAMMDD (padrão), AAMMDD, DDMMAA, DDMMAAAA, DD.MM.AAAA ou ADDD
				String data = "";
				// A null date asks Util.padR for filler as wide as the format pattern, which is
				// zero when no format was set.
				if (getValorData() == null) {
					data = Util.padR("", getFormato().length(), "0");
				} else {
					// GregorianCalendar.MONTH is zero-based, hence the +1 in each format; for 5
					// March 2024 the parts are year 2024, month 3 and day 5.
					GregorianCalendar g = new GregorianCalendar();
					g.setTime(getValorData());
					// An empty format falls back to AAAAMMDD.
					if ((getFormato().length() == 0) || (getFormato().equalsIgnoreCase("AAAAMMDD"))) { //AAAAMMDD
						data += Util.padR(String.valueOf(g.get(GregorianCalendar.YEAR)), 4, "0") +
								Util.padR(String.valueOf(g.get(GregorianCalendar.MONTH) + 1), 2, "0") + 
								Util.padR(String.valueOf(g.get(GregorianCalendar.DAY_OF_MONTH)), 2, "0") ;
					} else if (getFormato().equalsIgnoreCase("AAMMDD")) { // AAMMDD
						// The two-digit year is the year modulo 100, so 2024 gives 24.
						data = Util.padR(String.valueOf(g.get(GregorianCalendar.YEAR) % 100), 2, "0") +
							Util.padR(String.valueOf(g.get(GregorianCalendar.MONTH) + 1), 2, "0") + 
							Util.padR(String.valueOf(g.get(GregorianCalendar.DAY_OF_MONTH)), 2, "0") ;
					} else if (getFormato().equalsIgnoreCase("DDMMAA")) { // DDMMAA
						data = Util.padR(String.valueOf(g.get(GregorianCalendar.DAY_OF_MONTH)), 2, "0") +
							Util.padR(String.valueOf(g.get(GregorianCalendar.MONTH) + 1), 2, "0") + 
							Util.padR(String.valueOf(g.get(GregorianCalendar.YEAR) % 100), 2, "0") ;
					} else if (getFormato().equalsIgnoreCase("DDMMAAAA")) { // DDMMAAAA
						data = Util.padR(String.valueOf(g.get(GregorianCalendar.DAY_OF_MONTH)), 2, "0") +
							Util.padR(String.valueOf(g.get(GregorianCalendar.MONTH) + 1), 2, "0") + 
							Util.padR(String.valueOf(g.get(GregorianCalendar.YEAR)), 4, "0") ;
					} else if (getFormato().equalsIgnoreCase("DD.MM.AAAA")) { // DD.MM.AAAA
						data = Util.padR(String.valueOf(g.get(GregorianCalendar.DAY_OF_MONTH)), 2, "0") +
							"." + Util.padR(String.valueOf(g.get(GregorianCalendar.MONTH) + 1), 2, "0") +
							"." + Util.padR(String.valueOf(g.get(GregorianCalendar.YEAR)), 4, "0") ;
					} else if (getFormato().equalsIgnoreCase("ADDD")) { // ADDD
						// One year digit followed by the three-digit day of the year: 5 March 2024
						// gives 4 and day 65.
						data = String.valueOf(String.valueOf(g.get(GregorianCalendar.YEAR) % 10)) +
							Util.padR(String.valueOf(g.get(GregorianCalendar.DAY_OF_YEAR)), 3, "0") ;
					} else {
						// Unrecognised formats fail here and the message names the field.
						throw new Throwable(getNome() + " - Formato de data não reconhecido!");
					}
				}
				return data;
			}	
			case 'N': { //Faz o alinhamento a direita padded com '0's
				// Moves the decimals into the integer part and adds 10^-(decimais+4) before
				// truncation so that binary rounding does not lose a unit: 0.29 times 100 is
				// 28.999999999999996, the nudge lifts it past 29, and the cast yields 29.
				double valorDouble = (getValorNumerico()) * (Math.pow(10.0, getNumeroDecimais())) + (1 /(Math.pow(10.0, (getNumeroDecimais()+4))));
				long valorLong = (long) valorDouble;
				valorLongTexto = String.valueOf(valorLong);
				
				retorno = Util.padR(valorLongTexto, getTamanho(), "0");
				
				return retorno;
			}
			case 'R': {
				// Counter fields print the parent file's counter, so registroPai and its
				// ArquivoRemessa must be set; valorDuplo is ignored here.
				valorLongTexto = String.valueOf(getRegistroPai().getArquivoRemessa().getContador());
				// A counter with more digits than the width is rejected, for example 12345 in a
				// width of 4.
				if (valorLongTexto.length() > getTamanho())
					throw new Throwable(getNome() + " - Número excede tamanho máximo!");
					
				retorno = Util.padR(valorLongTexto, getTamanho(), "0");
				
				return retorno;
			}	
			case 'S': { //Faz o alinhamento conforme getAlinhamento, padded com espaços
				// A null text is stored as empty so that the padding call receives a string.
				if (getValorString() == null) setValor("");
				if (getAlinhamento() == 0)
					retorno = Util.padL(getValorString(), getTamanho());
				else
					retorno = Util.padR(getValorString(), getTamanho());
				
				return retorno;
			}
			default: throw new Throwable(getNome() + " - Campo inválido!");
		}
	}
	public byte getAlinhamento() {
		return this.alinhamento;
	}
	public java.util.Vector getConteudoCampoRemessa() {
		return conteudoCampoRemessa;
	}
	public java.lang.String getDescricao() {
		return descricao;
	}
	public int getFim() {
		return this.fim;
	}
	public String getFormato() {
		return this.formato;
	}
	public int getInicio() {
		return this.inicio;
	}
	public char getNatureza() {
		return this.natureza;
	}
	public String getNome() {
		return this.nome;
	}
	public int getNumeroDecimais() {
		return this.numeroDecimais;
	}
	public RegistroRemessa getRegistroPai() {
		return this.registroPai;
	}
	public int getTamanho() {
		return this.tamanho;
	}
	public Date getValorData() throws Throwable {
		if (getNatureza() != 'D') throw new Throwable(this.getNome() + "Campo não é do tipo data!");
		return this.valorData;
	}
	/**
	 * N and R both read valorDuplo; the int and long variants below truncate toward zero by cast.
	 */
	public double getValorDouble() throws Throwable {
		if ((getNatureza() != 'N') && (getNatureza() != 'R')) throw new Throwable(this.getNome() + "Campo não é do tipo numérico!");
		return this.valorDuplo;
	}
	public int getValorInt() throws Throwable {
		if ((getNatureza() != 'N') && (getNatureza() != 'R')) throw new Throwable(this.getNome() + "Campo não é do tipo numérico!");
		return (int) this.valorDuplo;
	}
	public long getValorLong() throws Throwable {
		if ((getNatureza() != 'N') && (getNatureza() != 'R')) throw new Throwable(this.getNome() + "Campo não é do tipo numérico!");
		return (long) this.valorDuplo;
	}
	public double getValorNumerico() throws Throwable {
		if ((getNatureza() != 'N') && (getNatureza() != 'R')) throw new Throwable(this.getNome() + "Campo não é do tipo numérico!");
		return this.valorDuplo;
	}
	public String getValorString() throws Throwable {
		if (getNatureza() != 'S') throw new Throwable(this.getNome() + "Campo não é do tipo string!");
		return this.valorString;
	}
	public boolean isObrigatorio() {
		return this.obrigatorio;
	}
	
	/*
	 * Efetua a leitura do campo como String de tamanho fixo,
	 * transformando-o no campo novo.
	 */
	public void lerTexto(String texto) throws Throwable {
		// Every failure, including those rethrown by the inner catches, is wrapped once more with
		// the description, or with the name when the description is blank.
		try {
			switch (getNatureza()) {
				case 'S': {
					// Surrounding blanks are trimmed, and setValor then cuts the text to tamanho.
					setValor(texto.trim());
					break;
				}
				case 'D': { 
					try {
						GregorianCalendar hoje = new GregorianCalendar();
						hoje.setTime(new Date());
						// Two-digit years fall in the current century: run in 2024, anoBase is
						// 2000 and AAMMDD "240305" reads as 5 March 2024.
						int anoBase = hoje.get(GregorianCalendar.YEAR) / 100 * 100;
						// If the format matches no branch below, nothing is stored and no error is
						// raised, unlike gerarTexto.
						if ((getFormato().length() == 0) || (getFormato().equalsIgnoreCase("AAAAMMDD"))) { //AAAAMMDD
							// Months are reduced by 1 because GregorianCalendar counts them from
							// zero; the calendar is lenient by default, so an out-of-range month
							// or day rolls over instead of failing.
							GregorianCalendar g = new GregorianCalendar(Integer.parseInt(texto.substring(0,4)),Integer.parseInt(texto.substring(4,6))-1,Integer.parseInt(texto.substring(6,8)));
							setValor(g.getTime());
						} else if (getFormato().equalsIgnoreCase("AAMMDD")) { // AAMMDD
							GregorianCalendar g = new GregorianCalendar(anoBase + Integer.parseInt(texto.substring(0,2)),Integer.parseInt(texto.substring(2,4))-1,Integer.parseInt(texto.substring(4,6)));
							setValor(g.getTime());
						} else if (getFormato().equalsIgnoreCase("DDMMAA")) { // DDMMAA
							GregorianCalendar g = new GregorianCalendar(anoBase + Integer.parseInt(texto.substring(4,6)),Integer.parseInt(texto.substring(2,4))-1,Integer.parseInt(texto.substring(0,2)));
							setValor(g.getTime());
						} else if (getFormato().equalsIgnoreCase("DDMMAAAA")) { // DDMMAAAA
							GregorianCalendar g = new GregorianCalendar(Integer.parseInt(texto.substring(4,8)),Integer.parseInt(texto.substring(2,4))-1,Integer.parseInt(texto.substring(0,2)));
							setValor(g.getTime());
						} else if (getFormato().equalsIgnoreCase("DD.MM.AAAA")) { // DD.MM.AAAA
							GregorianCalendar g = new GregorianCalendar(Integer.parseInt(texto.substring(6,10)),Integer.parseInt(texto.substring(3,5))-1,Integer.parseInt(texto.substring(0,2)));
							setValor(g.getTime());
						} else if (getFormato().equalsIgnoreCase("ADDD")) { // ADDD
							// ADDD carries one year digit, so the base becomes the current decade:
							// in 2024 it is 2020 and "4065" means 5 March 2024.
							anoBase = hoje.get(GregorianCalendar.YEAR) / 10 * 10;
							GregorianCalendar g = new GregorianCalendar(anoBase + Integer.parseInt(texto.substring(0,1)), 0, 1);
							// The day count is counted from January 1, so "001" lands on January 1.
							g.add(GregorianCalendar.DAY_OF_YEAR, Integer.parseInt(texto.substring(1,4)) - 1);
							setValor(g.getTime());
						}
					} catch (Throwable th) {
						// Short text, non-digit text and any other parse error all become this one
						// message.
						throw new Throwable("Conteúdo do campo não é uma data válida");
					}
					break;
				}
				case 'N':
				case 'R': {
					// numero ou contador
					try {
						// The text is an implied-decimal integer: "0001234" with 2 decimals
						// becomes 12.34. The size check in setValor runs inside this try, so an
						// oversized value also surfaces as the non-numeric message.
						setValor(Double.valueOf(texto).doubleValue() / (Math.pow(10.0, getNumeroDecimais())));
					} catch (Throwable th) {
						throw new Throwable("Counteúdo do campo não numérico");
					}
					break;
				}
			}
		} catch (Throwable t) {
			if ((getDescricao() != null) && (getDescricao().trim().length() > 0))
				throw new Throwable("Campo: " + getDescricao() + " - " + t.getMessage());
			else
				throw new Throwable(getNome() + " - " + t.getMessage());
		}
	}
	public void setAlinhamento(byte newAlinhamento) {
		alinhamento = newAlinhamento;
	}
	public void setConteudoCampoRemessa(java.util.Vector newConteudoCampoRemessa) {
		conteudoCampoRemessa = newConteudoCampoRemessa;
	}
	public void setDescricao(java.lang.String newDescricao) {
		descricao = newDescricao;
	}
	public void setFim(int newFim) {
		fim = newFim;
	}
	/**
	 * Only for date fields, so setNatureza('D') must come first; it also sets tamanho to the
	 * pattern length, for example 10 for DD.MM.AAAA.
	 */
	public void setFormato(String newFormato) throws Throwable {
		if (getNatureza() == 'D') {
			this.formato = newFormato;
			this.setTamanho(newFormato.length());
		} else throw new Throwable(getNome() + " - Formato disponível somente para campos data!");
	}
	public void setInicio(int newInicio) {
		inicio = newInicio;
	}
	/**
	 * Any code other than D, N, R or S throws and leaves the current nature unchanged.
	 */
	public void setNatureza(char newNatureza) throws Throwable {
		switch (newNatureza) {
			case 'D':
			case 'N':
			case 'R':
			case 'S': { 
				this.natureza = newNatureza;
				break;
			}
			default: throw new Throwable(getNome() + " - Tipo não suportado!");
		}
	}
	public void setNome(String newNome) {
		this.nome = newNome;
	}
	public void setNumeroDecimais(int newNumeroDecimais) {
		numeroDecimais = newNumeroDecimais;
	}
	public void setObrigatorio(boolean newObrigatorio) {
		obrigatorio = newObrigatorio;
	}
	/**
	 * Needed by counter fields, whose text comes from this record's file counter.
	 */
	public void setRegistroPai(RegistroRemessa newRegistro) {
		registroPai = newRegistro;
	}
	public void setTamanho(int newTamanho) {
		tamanho = newTamanho;
	}
	/**
	 * Rejects a value whose scaled integer needs more than tamanho digits: with tamanho 5 and 2
	 * decimals, 999.99 scales to 99999 and passes, while 1000 scales to 100000 and fails.
	 */
	public void setValor(double valor) throws Throwable {
		if ((getNatureza() != 'N') && (getNatureza() != 'R')) throw new Throwable(getNome() + " - Não é do tipo numérico");
		if (Math.pow(10.0, getTamanho()) <= valor * (Math.pow(10.0, getNumeroDecimais())))
			throw new Throwable(getNome() + " - Valor muito grande para o campo");
		this.valorDuplo = valor;
	}
	/**
	 * Text longer than tamanho keeps only its first tamanho characters, so with width 3 "ABCDE" is
	 * stored as "ABC".
	 */
	public void setValor(String valor) throws Throwable {
		if (getNatureza() != 'S') throw new Throwable(getNome() + " - Não é do tipo string");
		if (valor.length() > getTamanho())
			this.valorString = valor.substring(0, getTamanho());
		else
			this.valorString = valor;
	}
	/**
	 * Null is accepted, and gerarTexto then writes filler instead of a date.
	 */
	public void setValor(Date valor) throws Throwable {
		if (getNatureza() != 'D') throw new Throwable(getNome() + " - Não é do tipo data");
		this.valorData = valor;
	}
}
