// Stand-in for iaik.pkcs.pkcs11.objects.GenericTemplate of the IAIK PKCS#11 wrapper: a search
// template made of chosen attributes.
package iaik.pkcs.pkcs11.objects;

public class GenericTemplate extends Object {

	public void addAttribute(Attribute attribute) {
		atributo(attribute);
	}

	/** Adds the attributes that have a value in the given object (e.g. its class and type). */
	public void addAllAttributes(Object object) {
		for (Attribute a : object.getAttributes())
			if (a.isPresent())
				atributo(a);
	}
}
