/*
 * Eager singleton that creates parser beans (file, record, field, service) by reflection. Some
 * overloads fill a field or record bean through its setters, and one registers a file bean under a
 * service name in a new service bean.
 */
package br.com.bb.plugins.gac.factory;

import br.com.bb.plugins.gac.util.Log;
import br.com.bb.plugins.gac.util.parserarquivo.bean.ArquivoBean;
import br.com.bb.plugins.gac.util.parserarquivo.bean.BeanAbstrato;
import br.com.bb.plugins.gac.util.parserarquivo.bean.CampoBean;
import br.com.bb.plugins.gac.util.parserarquivo.bean.RegistroBean;
import br.com.bb.plugins.gac.util.parserarquivo.bean.ServicoBean;
import br.com.jalvedor.generico.objeto.UtilObjeto;
import br.com.jalvedor.reflexao.UtilReflexaoFabrica;
import br.com.jalvedor.reflexao.exception.ReflexaoException;

/**
 * Fabrica os objetos BeanAbstrato
 * 
 */
public final class BeanFactory {

	private static BeanFactory instancia = new BeanFactory();

	public static BeanFactory getInstancia() {
		return instancia;
	}

	public ArquivoBean novoArquivoBean() {
		return novoBean();
	}

	public CampoBean novoCampoBean() {
		return novoBean();
	}

	public CampoBean novoCampoBean(final String nome, final String tipo, final Integer tamanho,
			final String formato, final Integer decimais, final String valor) {
		CampoBean cb;

		cb = novoCampoBean();
		cb.setNome(nome);
		cb.setTipo(tipo);
		cb.setTamanho(tamanho);
		cb.setFormato(formato);
		cb.setDecimais(decimais);
		cb.setValor(valor);

		return cb;
	}

	public RegistroBean novoRegistroBean() {
		return novoBean();
	}

	public RegistroBean novoRegistroBean(final String nome, final Integer tamanho,
			final String identificador, final String descricao) {
		RegistroBean rb;

		// The record bean comes from novoRegistroBean(), so it is built by reflection like the
		// others before its four properties are set.
		rb = novoRegistroBean();
		rb.setNome(nome);
		rb.setTamanho(tamanho);
		rb.setIdentificador(identificador);
		rb.setDescricao(descricao);

		return rb;
	}

	public ServicoBean novoServicoBean() {
		return novoBean();
	}

	public ServicoBean novoServicoBean(final String servico,
			final ArquivoBean arquivoBean) {
		final ServicoBean bean = novoServicoBean();
		// The file bean is stored under the service name in the map that the new ServicoBean
		// exposes.
		bean.getMapaDeArquivos().put(servico, arquivoBean);
		return bean;
	}

	// o tipo do bean é obtido do tipo do array varargs criado pelo compilador
	private <T extends BeanAbstrato> T novoBean(final T... tipo) {
		T objeto = null;
		Class classe;

		try {
			// With no arguments the compiler passes an empty array of the inferred T. For example,
			// novoArquivoBean() passes ArquivoBean[0], whose component type ArquivoBean is then
			// instantiated through UtilReflexaoFabrica.
			classe = UtilObjeto.getClasse(tipo).getComponentType();
			objeto = (T) UtilReflexaoFabrica.novoObjeto(classe);
		} catch (final ReflexaoException e) {
			// A reflection failure is only logged, and the caller receives null.
			getLog().logMsg(e);
		}

		return objeto;
	}

	private Log getLog() {
		return Log.getInstance();
	}
}
