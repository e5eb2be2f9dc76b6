/*
 * Builds two static lookup tables once, when the class loads: field descriptors keyed by name, and
 * cleaners keyed by their getKey string. The static block fills both from the listed constants.
 * getField then returns the descriptor for a name, or null for a name never registered.
 */
package app.metadata;

import com.google.android.gms.internal.drive.L_2;
import com.google.android.gms.internal.drive.Y_2;
import com.google.android.gms.internal.drive.a0_2;
import com.google.android.gms.internal.drive.i0_2;

import java.util.HashMap;
import java.util.Map;

import app.fields.FieldDescriptor;

public abstract class FieldRegistry {
	private static final Map fieldsByName = new HashMap();
	private static final Map cleanersByKey = new HashMap();

	// map field
	private static void registerField(FieldDescriptor fieldDefinition) {
		Map map = fieldsByName;
		// Names must be unique; a repeat throws IllegalArgumentException. Because registration
		// runs in the static initializer, the class then fails to initialize.
		if (map.containsKey(fieldDefinition.getName())) {
			String valueOf = String.valueOf(fieldDefinition.getName());
			throw new IllegalArgumentException(valueOf.length() != 0 ? "Duplicate field name registered: ".concat(valueOf) : new String("Duplicate field name registered: "));
		}
		map.put(fieldDefinition.getName(), fieldDefinition);
	}

	private static void registerCleaner(Cleaner cleaner) {
		// put runs before the check, so a duplicate key has already replaced the earlier cleaner
		// when IllegalStateException is thrown.
		if (cleanersByKey.put(cleaner.getKey(), cleaner) != null) {
			String key = cleaner.getKey();
			// The fixed text is 18 + 28 = 46 characters, so the capacity fits the whole message.
			StringBuilder sb = new StringBuilder(String.valueOf(key).length() + 46);
			sb.append("A cleaner for key ");
			sb.append(key);
			sb.append(" has already been registered");
			throw new IllegalStateException(sb.toString());
		}
	}

	public static FieldDescriptor getField(String name) {
		return (FieldDescriptor) fieldsByName.get(name);
	}

	static {
		registerField(L_2.a);
		registerField(L_2.G);
		registerField(L_2.x);
		registerField(L_2.E);
		registerField(L_2.H);
		registerField(L_2.n);
		registerField(L_2.m);
		registerField(L_2.o);
		registerField(L_2.p);
		registerField(L_2.q);
		registerField(L_2.k);
		registerField(L_2.s);
		registerField(L_2.t);
		registerField(L_2.u);
		registerField(L_2.C);
		registerField(L_2.b);
		registerField(L_2.z);
		registerField(L_2.d);
		registerField(L_2.l);
		registerField(L_2.e);
		registerField(L_2.f);
		registerField(L_2.g);
		registerField(L_2.h);
		registerField(L_2.w);
		registerField(L_2.r);
		registerField(L_2.y);
		registerField(L_2.A);
		registerField(L_2.B);
		registerField(L_2.D);
		registerField(L_2.I);
		registerField(L_2.J);
		registerField(L_2.j);
		registerField(L_2.i);
		registerField(L_2.F);
		registerField(L_2.v);
		registerField(L_2.c);
		registerField(L_2.K);
		registerField(L_2.L);
		registerField(L_2.M);
		registerField(L_2.N);
		registerField(L_2.O);
		registerField(L_2.P);
		registerField(L_2.Q);
		registerField(a0_2.a);
		registerField(a0_2.c);
		registerField(a0_2.d);
		registerField(a0_2.e);
		registerField(a0_2.b);
		registerField(a0_2.f);
		registerField(i0_2.a);
		registerField(i0_2.b);

		// Cleaners register after all fields, and the two keys must differ.
		registerCleaner(CleanerHolder.cleaner);
		registerCleaner(Y_2.e);
	}
}
