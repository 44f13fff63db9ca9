/*
 * Parses the fixed-position ICP-Brasil holder string: characters 0 to 8 hold the birth date, 8 to
 * 19 the CPF and 19 to 30 the PIS, then come the RG, an optional RG issuer and an optional
 * two-character state at the end. Input shorter than 41 characters is rejected with
 * InvalidParameterException. A birth date that fails to parse leaves getBirthDay null rather than
 * failing.
 */
package br.com.bb.cdg.assinador;

import java.security.InvalidParameterException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Dados ICP-Brasil do titular: nascimento (ddMMyyyy), CPF, PIS, RG, emissor do RG e UF.
 */
public class SignerIcpData{
	/**
	 * Shared by every instance and used by the constructor to turn the first eight characters into
	 * a Date.
	 */
	private static final SimpleDateFormat BIRTH_DATE_FORMAT = new SimpleDateFormat( "ddMMyyyy" );

	private Date mBirthDay;
	private String mCPF;
	private String mPIS;
	private String mRG;
	private String mRGIssuer;
	private String mState;

	public SignerIcpData( final String pOtherNameValue ){
		if( pOtherNameValue.length() < 41 ){
			throw new InvalidParameterException();
		}

		try{
			mBirthDay = BIRTH_DATE_FORMAT.parse( pOtherNameValue.substring( 0, 8 ) );
		} catch( final ParseException ex ){
			// Momento ignora
		}
		mCPF = pOtherNameValue.substring( 8, 19 );
		mPIS = pOtherNameValue.substring( 19, 30 );

		final int tamanho = pOtherNameValue.length();
		// Exactly 41 characters holds an 11-character RG and nothing after it, so issuer and state
		// stay null instead of empty.
		if( tamanho == 41 ){
			mRG = pOtherNameValue.substring( 30 );
			return;
		} 
		final int posEstado = tamanho - 2;
		final char c = pOtherNameValue.charAt( 41 );
		// A letter at position 41 means the RG field ended at 41; otherwise it is taken as 15
		// characters, ending at 45.
		if( Character.isLetter( c ) ){
			mRG = pOtherNameValue.substring( 30, 41 ).trim();
			// Up to three characters after the RG are all issuer; beyond that, the last two are
			// the state, e.g. length 50 with a letter at 41 gives issuer 41 to 48 and state 48 to
			// 50.
			if (tamanho - 41 <= 3) {
				//sem namestate
				mRGIssuer = pOtherNameValue.substring( 41 ).trim();
				mState = "";
			} else {
				//tem namestate
				mRGIssuer = pOtherNameValue.substring( 41, posEstado ).replace( '/', ' ' ).trim();
				mState = pOtherNameValue.substring( posEstado );
			}
		} else{
			mRG = pOtherNameValue.substring( 30, 45 ).trim();
			if (tamanho - 45 <= 3) {
				//sem namestate
				mRGIssuer = pOtherNameValue.substring( 45 ).trim();
				mState = "";
			} else {
				//tem namestate
				mRGIssuer = pOtherNameValue.substring( 45, posEstado ).replace( '/', ' ' ).trim();
				mState = pOtherNameValue.substring( posEstado );
			}
		}
	}

	public Date getBirthDay(){
		return mBirthDay;
	}

	public String getCPF(){
		return mCPF;
	}

	public String getPIS(){
		return mPIS;
	}

	public String getRG(){
		return mRG;
	}

	public String getRGIssuer(){
		return mRGIssuer;
	}

	public String getState(){
		return mState;
	}

	/**
	 * The PIS is not included in this text.
	 */
	@Override
	public String toString(){
		final StringBuffer buffer = new StringBuffer();

		if( getBirthDay() != null ){
			buffer.append( "Nascimento=" ).append( getBirthDay() ).append( ';' );
		}
		buffer.append( "CPF=" ).append( getCPF() ).append( ';' );
		buffer.append( "RG=" ).append( getRG() ).append( ';' );
		buffer.append( "EmissorRG=" ).append( getRGIssuer() ).append( ';' );
		buffer.append( "EstadoRG=" ).append( getState() ).append( ';' );

		return buffer.toString();
	}
}
