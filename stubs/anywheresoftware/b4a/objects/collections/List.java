// Stand-in for B4J's core List, which the B4J host supplies: a B4X list over a java.util.ArrayList.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;

/**
 * Only Initialize, Add, Get and getSize exist here. B4J's List has many more members.
 */
public class List {
	private ArrayList<Object> list;

	public void Initialize() {
		list = new ArrayList<>();
	}

	public void Add(Object item) {
		list.add(item);
	}

	public Object Get(int index) {
		return list.get(index);
	}

	public int getSize() {
		return list.size();
	}
}
