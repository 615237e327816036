package com.quadania.selenium;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import com.quadania.selenium.kotlin.DataWebElement;

//Does what a B4J program would: args are the browser, the drivers folder and a URL.
public class Example {
	public static void main(String[] args) {
		Wrapper wrapper = new Wrapper();
		wrapper.Initialize(new BA(), args[0], args[1]);
		// These still apply because the browser starts only at Get.
		wrapper.AddArgument("--headless");
		wrapper.AddArgument("--no-sandbox");
		Wrapper.Get(args[2]);
		System.out.println(Wrapper.Title());
		System.out.println(Wrapper.CurrentUrl());
		// href names the attribute each entry carries, and links without one print null.
		List links = Wrapper.FindByTagNameList("a", "href");
		for (int i = 0; i < links.getSize(); i++) {
			DataWebElement link = (DataWebElement) links.Get(i);
			System.out.println(link.getText() + " " + link.getAttribute());
		}
		Wrapper.Quit();
	}
}
