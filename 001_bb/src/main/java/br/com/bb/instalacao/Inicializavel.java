package br.com.bb.instalacao;

/**
 * Toda classe que implementa essa interface é uma classe que possui inicializador.
 * Esta classe deve ser passada para algum mecanismo inicializador, para que a mesma
 * tenha seu método inicializar disparado com o contexto adequado.
 */
public interface Inicializavel
{
    /**
     * Método chamado para iniciar um recurso representado por essa classe.
     * O chamador deve fornecer um parâmetro correto para este recurso.
     * @param param Object - recurso para carregamento da classe que implementa
     * esta interface.
     */
    void inicializar( Object param );
}
