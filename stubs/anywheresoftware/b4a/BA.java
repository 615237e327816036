// Stand-in for B4J's core BA class, which the B4J host supplies: only the annotations this library uses.
package anywheresoftware.b4a;

public class BA {
	public @interface ShortName { String value(); }
	public @interface Version { float value(); }
	public @interface Author { String value(); }
	public @interface Hide {}
}
