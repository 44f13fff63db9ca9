/*
 * Adds nothing to ImportarDadosExternoFacade; it only provides a subclass of it in this package.
 */
package br.com.bb.plugins.dbt.negocio.facade;

import br.com.bb.plugins.gac.negocio.facade.ImportarDadosExternoFacade;

public class ImportarDadosExternoDBTFacade extends ImportarDadosExternoFacade {


}
