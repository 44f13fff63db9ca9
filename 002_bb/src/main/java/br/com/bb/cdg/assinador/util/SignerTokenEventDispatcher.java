/*
 * Combines two token listeners into one that forwards every event to both, so repeated add calls
 * build a binary tree of dispatchers. add skips a null side instead of wrapping it. remove matches
 * listeners by identity, walks the tree and rebuilds only the branches that changed.
 */
package br.com.bb.cdg.assinador.util;

import br.com.bb.cdg.assinador.Signer;
import br.com.bb.cdg.assinador.SignerTokenListener;

/**
 * Dispara eventos de {@link br.com.bb.cdg.assinador.SignerTokenListener}.
 * <p>
 * Este dispatcher não usa chaves, ele simplesmente cria uma lista ligada de listeners.
 * </p>
 */
public class SignerTokenEventDispatcher implements SignerTokenListener {
	
	/**
	 * For example, add(null, x) returns x itself, and add(x, y) wraps both in a new dispatcher.
	 */
	public static SignerTokenListener add(
			SignerTokenListener a, SignerTokenListener b) {
		if (a == null) {
			return b;
		} else if (b == null) {
			return a;
		} else {
			return new SignerTokenEventDispatcher(a, b);
		}
	}
	
	public static SignerTokenListener remove(
			SignerTokenListener l, SignerTokenListener oldl) {		
		// Returns null when l is the listener being removed, or when l is already null.
		if (l == oldl || l == null) {
			return null;
		} else if (l instanceof SignerTokenEventDispatcher) {
			return ((SignerTokenEventDispatcher)l).remove(oldl);
		} else {
			return l;
		}
	}

	public SignerTokenEventDispatcher(SignerTokenListener a, SignerTokenListener b) {
		mListenerA = a;
		mListenerB = b;
	}
	
	@Override
	public void tokenEvent(Signer signer) {
		// A is notified before B, so an exception thrown by A keeps B from being called.
		mListenerA.tokenEvent(signer);
		mListenerB.tokenEvent(signer);
	}

	@Override
	public void tokenInserted(Signer signer) {
		mListenerA.tokenInserted(signer);
		mListenerB.tokenInserted(signer);
	}

	@Override
	public void tokenRemoved(Signer signer) {
		mListenerA.tokenRemoved(signer);
		mListenerB.tokenRemoved(signer);
	}

	/**
	 * A match at either end removes that one child. Otherwise both branches are searched, and the
	 * same instance comes back when nothing was found, which lets the static remove compare
	 * results by identity.
	 */
	protected SignerTokenListener remove(SignerTokenListener oldl) {
		// remove eficiente para a ponta
		if (oldl == mListenerA) {
			return mListenerB;
		} else if (oldl == mListenerB) {
			return mListenerA;
		}
		
		final SignerTokenListener a2 = remove(mListenerA, oldl);
		final SignerTokenListener b2 = remove(mListenerB, oldl);
		if (a2 == mListenerA && b2 == mListenerB) {
			return this;
		} else { 
			return add(a2, b2);
		}
	}

	private final SignerTokenListener mListenerA;
	private final SignerTokenListener mListenerB;
}
