/*
 * Form for changing a single directory. It carries the directory text plus a second string,
 * propriedadeArquivoConfiguracao, and only the directory, labelled 'Diretório', is required.
 */
package br.com.bb.plugins.gac.apresentacao.manterdiretorio.form;

import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;

public class AlterarDiretorioForm extends PluginFormAbstrato {
    
    private String diretorio;
    private String propriedadeArquivoConfiguracao;
    
    public String getDiretorio() {
        return diretorio;
    }
    
    public void setDiretorio(String diretorio) {
        this.diretorio = diretorio;
    }

    public String getPropriedadeArquivoConfiguracao() {
        return propriedadeArquivoConfiguracao;
    }

    public void setPropriedadeArquivoConfiguracao(
            String propriedadeArquivoConfiguracao) {
        this.propriedadeArquivoConfiguracao = propriedadeArquivoConfiguracao;
    }

    @Override
    protected void doCarregarValidadores() {
        adicionarValidadorDeObrigatoriedadeParaString("diretorio", "Diretório");
    }
}
