package br.com.bb.plugins.persistencia.infraestrutura;

import br.com.bb.plugins.negocio.infraestrutura.ArquivoRemessa;
import br.com.bb.plugins.negocio.infraestrutura.CampoLeiaute;
import br.com.bb.plugins.negocio.infraestrutura.CampoRemessa;
import br.com.bb.plugins.negocio.infraestrutura.Leiaute;
import br.com.bb.plugins.negocio.infraestrutura.RegistroRemessa;

import com.sun.xml.tree.XmlDocumentBuilder;

import java.io.File;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Builds ArquivoRemessa descriptions from a Leiaute or from XML. It only has static methods.
 */
public class ArquivoRemessaBD {
	private ArquivoRemessaBD() {
	}
	
	/**
	 * Turns a Leiaute into one record type whose fields are all 'S' and empty.
	 */
	public static ArquivoRemessa obterArquivoImportacao(Leiaute leiaute) throws Throwable {
		ArquivoRemessa arqRem = new ArquivoRemessa();
		arqRem.setCodigoArquivo(leiaute.getCodigoLeiaute());

		RegistroRemessa reg = new RegistroRemessa();
		reg.setNome(leiaute.getCodigoLeiaute());
		reg.setTamanho(leiaute.getTamanhoRegistro());
		reg.setIdentificadores(null);

		CampoLeiaute campoLeiaute;

		CampoRemessa c;
		// i holds the fim of the previous field. It starts at 0.
		int i = 0;
		for (int j = 0; j < leiaute.getCampos().size(); j++) {
			c = new CampoRemessa();
			campoLeiaute = (CampoLeiaute) leiaute.getCampos().elementAt(j);
			c.setNome(campoLeiaute.getNome());
			c.setNatureza('S');
			c.setValor("");
			c.setTamanho(campoLeiaute.getTamanhoCampo());
			// posicaoInicio counts from 1 and inicio counts from 0. For position 5 with size 3,
			// inicio is 4 and fim is 6, so fim is inclusive.
			c.setInicio(campoLeiaute.getPosicaoInicio() -1);
			c.setFim(campoLeiaute.getPosicaoInicio() + campoLeiaute.getTamanhoCampo() - 2);
			// preenche com um campo "filler" o espaço antes do início do campo
			if (c.getInicio() > i) {
				CampoRemessa filler = new CampoRemessa();
				filler.setNome(new StringBuffer("filler")
								.append(String.valueOf(i).trim())
								.toString());
				filler.setNatureza('S');
				filler.setValor("");
				filler.setTamanho(c.getInicio() - i);
				reg.add(filler);
			}
			reg.add(c);
			i = c.getFim();
		}
		arqRem.addTipoRegistro(reg);
		return arqRem;
	}
	
	/**
	 * Obtem um arquivo de remessa, a partir de um nome de arquivo XML de descrição.
	 * 
	 * @param codigoArquivo Nome do arquivo que contém a descrição do arquivo de remessa
	 * @return Instância da classe ArquivoRemessa, contendo a descrição do arquivo de Remessa
	 */
	public static ArquivoRemessa obterArquivoRemessa(String codigoArquivo) throws Throwable {
		return obterArquivoRemessa(null, codigoArquivo);
	}

	/**
	 * Obtem um arquivo de remessa, a partir de um nome de arquivo XML de descrição.
	 * 
	 * @param codigoPlugin Nome do plugin que contem o arquivo de remessa xml especificado
	 * @param codigoArquivo Nome do arquivo que contém a descrição do arquivo de remessa
	 * @return Instância da classe ArquivoRemessa, contendo a descrição do arquivo de Remessa
	 */
	public static ArquivoRemessa obterArquivoRemessa(
				String codigoPlugin, String codigoArquivo) throws Throwable {
		return obterArquivoRemessa(codigoPlugin, codigoArquivo, null, null);
	}

	/**
	 * Obtem um arquivo de remessa, a partir de um nome de arquivo XML de descrição
	 * que está contido em um arquivo compactado (ZIP/JAR).
	 * 
	 * @param codigoPlugin Nome do plugin que contem o arquivo de remessa xml especificado
	 * @param codigoArquivo Nome do arquivo que contém a descrição do arquivo de remessa
	 * @param zfArquivo Arquivo JAR/ZIP que contém o arquivo de descrição do arquivo de remessa
	 * @param zeArquivo Arquivo que contém a descrição do arquivo de remessa
	 * @return Instância da classe ArquivoRemessa, contendo a descrição do arquivo de Remessa
	 */
	public static ArquivoRemessa obterArquivoRemessa(
		String codigoPlugin, String codigoArquivo, 
		ZipFile zfArquivo, ZipEntry zeArquivo) throws Throwable {
			
		ArquivoRemessa arqRem = new ArquivoRemessa();
		arqRem.setCodigoArquivo(codigoArquivo);

		File arquivoDescricao = null;
		// This path is built but not read later in this method.
		arquivoDescricao = new File(new StringBuffer(System.getProperty("file.separator"))
										.append("bancobrasil")
										.append(System.getProperty("file.separator"))
										.append("aplicativos")
										.append(System.getProperty("file.separator"))
										.append("classes")
										.append(System.getProperty("file.separator"))
										.append("arquivo_")
										.append(codigoArquivo)
										.append(".xml")
										.toString());
		
		XmlDocumentBuilder x = null;
		// The source is chosen in this order: a zip entry if a zip is given, otherwise a plugin
		// resource, otherwise a plain name. The file name is always "Arquivo_" plus the code plus
		// ".xml".
		if (zfArquivo == null) {
			if (codigoPlugin == null) {
				x = XmlBD.obter(new StringBuffer("Arquivo_")
								.append(codigoArquivo)
								.append(".xml").toString());
			} else {
				x = XmlBD.obter(codigoPlugin, 
									new StringBuffer("Arquivo_")
								.append(codigoArquivo)
								.append(".xml").toString());
			}
		} else {
			x = XmlBD.obter(zfArquivo, zeArquivo);
		}
		
		Element elemento = x.getDocument().getDocumentElement();
		if (elemento != null) {
			// Analyser settings are read only when Analisavel is "S", ignoring case and spaces.
			// Blank attributes are skipped.
			if (elemento.getAttribute("Analisavel") != null &&
				elemento.getAttribute("Analisavel").trim().equalsIgnoreCase("S")) {
				arqRem.setAnalisavel(true);
				if (elemento.getAttribute("NomeAnalisador") != null &&
					elemento.getAttribute("NomeAnalisador").trim().length() > 0) {
					arqRem.setNomeAnalisador(
						elemento.getAttribute("NomeAnalisador"));
				}
				if (elemento.getAttribute("NomeClasseAnalisador") != null &&
					elemento.getAttribute("NomeClasseAnalisador").trim().length() > 0) {
					arqRem.setNomeClasseAnalisador(
						elemento.getAttribute("NomeClasseAnalisador"));
				}
				if (elemento.getAttribute("NomeBD") != null &&
					elemento.getAttribute("NomeBD").trim().length() > 0) {
					arqRem.setNomeBD(elemento.getAttribute("NomeBD"));
				} 
			} else {
				arqRem.setAnalisavel(false);
			}
			RegistroRemessa reg;
			Element e;
			NodeList list = elemento.getChildNodes();
			for (int i=0;i<list.getLength();i++) {
				Node n = list.item(i);
				String nome = n.getNodeName();
				if (nome.equalsIgnoreCase("Registro")) {
					reg = new RegistroRemessa();
					e = (Element) n;
					reg.setNome(e.getAttribute("Nome"));
					// Tamanho must be a valid integer, or parseInt throws.
					reg.setTamanho(Integer.parseInt(e.getAttribute("Tamanho")));
					// DOM getAttribute returns "" for a missing attribute, so this branch runs for
					// every Registro and the list can start with an empty entry.
					if (e.getAttribute("Identificador") != null) {
						reg.setIdentificadores(new Vector());
						reg.getIdentificadores().addElement(e.getAttribute("Identificador"));
					}
					// identificadores adicionais: Identificador1 a Identificador8, até o primeiro vazio
					char idIdentificador = '1';
					while (idIdentificador < '9' && 
						   e.getAttribute(new StringBuffer("Identificador")
						   					.append(idIdentificador).toString()) != null && 
						   e.getAttribute(new StringBuffer("Identificador")
						   					.append(idIdentificador).toString()).trim().length() != 0) {
						reg.getIdentificadores().addElement(
							e.getAttribute(new StringBuffer("Identificador")
											.append(idIdentificador).toString()));
													
						idIdentificador++;
					}
								
					CampoRemessa c;
					Element e1;
					NodeList campos = n.getChildNodes();
					for (int j = 0; j < campos.getLength(); j++) {
						if (campos.item(j).getNodeName().equalsIgnoreCase("Campo")) {
							c = new CampoRemessa();
							e1 = (Element) campos.item(j);
							c.setNome(e1.getAttribute("Nome"));
							// Tipo must not be empty, or charAt(0) throws.
							c.setNatureza(e1.getAttribute("Tipo").charAt(0));
							String valor = e1.getAttribute("Valor");
							c.setObrigatorio(e1.getAttribute("Obrigatorio").equalsIgnoreCase("S"));
							c.setDescricao(e1.getAttribute("Descricao"));
							Element et;
							NodeList conteudo = campos.item(j).getChildNodes();
							Vector conteudoCampoRemessa = new Vector();
							for (int l = 0; l < conteudo.getLength(); l++) {
								if (conteudo.item(l).getNodeName().equalsIgnoreCase("ConteudoCampo")) {
									et = (Element)conteudo.item(l);
									// Keeps the toString of the first child node of each
									// ConteudoCampo.
									conteudoCampoRemessa.addElement(new String(et.getChildNodes().item(0).toString()));
								}
							}
							c.setConteudoCampoRemessa(conteudoCampoRemessa);
							
							// Natures other than D, N, R and S get no size or value set here.
							switch (c.getNatureza()) {
								case 'D':
									c.setFormato(e1.getAttribute("Formato"));
									break;
								case 'N':
									c.setNumeroDecimais(Integer.parseInt(e1.getAttribute("Decimais")));
									c.setTamanho(Integer.parseInt(e1.getAttribute("Tamanho")));
									if (valor.length() > 0) {
										// The raw value is an integer scaled by the number of
										// decimals, so Valor "1234" with Decimais 2 gives 12.34.
										c.setValor(Integer.parseInt(valor) / Math.pow(10D, c.getNumeroDecimais()));
									}
									break;
								case 'R':
									c.setNumeroDecimais(0);
									c.setTamanho(Integer.parseInt(e1.getAttribute("Tamanho")));
									break;
								case 'S':
									c.setTamanho(Integer.parseInt(e1.getAttribute("Tamanho")));
									c.setValor(valor);
									break;
							}
							reg.add(c);
						}
					}
					arqRem.addTipoRegistro(reg);
				}
			}
		} 
		return arqRem;
	}
}
