/*
 * Holds one entry of the signed file table: a name normalised to backslashes, its expected hash
 * and size, and a sync status. The status starts at DESCONHECIDO; the no-argument check reads the
 * file through FileLoader and compares hashes, saving code can set the status directly, and reset
 * returns it to unknown.
 */
package br.com.bb.instalacao;

import br.com.bb.hob.utilitario.FileLoader;

import java.io.IOException;

public class InfoArquivo
{
	public final String nome_;
	public final int tamanho_;
	public final int hash_;
	private static final byte DESCONHECIDO = 0;
	private static final byte ATUALIZADO = 1;
	private static final byte DESATUALIZADO = 0;
	
	private byte status_ = 0;
	
	public InfoArquivo( String nome, int hash, int tamanho )
	{
		nome_ = normalizaNome( nome );
		hash_ = hash;
		tamanho_ = tamanho;
	}
	
	public int getHash()
	{
		return hash_;
	}
	public String getNome()
	{
		return nome_;
	}
	public int getTamanho()
	{
		return tamanho_;
	}
	
	
	/**
	 * Reads and hashes the local file only while status_ holds DESCONHECIDO; a missing file or a
	 * read error counts as out of date.
	 */
	public boolean isSincronizado()
	{
		if ( status_ == DESCONHECIDO )
		{
			try
			{
				boolean sincronizado = false;
                
				if ( FileLoader.resolveFile( nome_ ).exists() )
				{
					sincronizado = TabelaInfoDiretorio.calcularHash( FileLoader.loadFile( nome_ ) ) == hash_;
				}
				
				status_ = sincronizado ? ATUALIZADO : DESATUALIZADO;
			}
			catch ( IOException ex )
			{
				status_ = DESATUALIZADO;
			}
		}
		
		return status_ == ATUALIZADO;
	}
	
	/**
	 * Compares the bytes the caller already read, so the disk is not touched.
	 */
	public boolean isSincronizado( byte[] bytes )
	{
		if ( status_ == DESCONHECIDO )
		{
			return TabelaInfoDiretorio.calcularHash( bytes ) == hash_;
		}
		else
		{
			return status_ == ATUALIZADO;
		}
	}
	
	/**
	 * Converte um nome no padrão UNIX para o padrão WIN, ou seja,
	 * substitui todos os "/" por "\"
	 * @param nome String - nome do arquivo a ser normalizado
	 * @return String nome normalizado
	 */
	public static String normalizaNome( String nome )
	{
		return nome.replace( '/', '\\' );
	}
	
	public void reset()
	{
		status_ = DESCONHECIDO;
	}
	
	
	public void setSincronizado( boolean sincronizado )
	{
		status_ = sincronizado ? ATUALIZADO : DESATUALIZADO;
	}
	
}
