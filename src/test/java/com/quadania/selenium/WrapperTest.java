/*
 * Tests browser operations through Wrapper against the local page src/test/resources/page.html in
 * headless Chrome, with the driver folder fixed at /usr/bin. open() loads the page before each
 * test and quit() ends the browser after it, so every test starts from that page in a browser of
 * its own. The expected counts, texts and titles come from that page's contents.
 */
package com.quadania.selenium;

import static org.junit.jupiter.api.Assertions.*;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import com.quadania.selenium.kotlin.DataWebElement;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebElement;

class WrapperTest {
	/**
	 * A file URI string, so it can be compared exactly with CurrentUrl.
	 */
	static final String PAGE = Paths.get("src/test/resources/page.html").toUri().toString();

	@BeforeEach
	void open() {
		Wrapper wrapper = new Wrapper();
		wrapper.Initialize(new BA(), "chrome", "/usr/bin");
		// The arguments are added before Get, the first call that loads a page.
		wrapper.AddArgument("--headless");
		wrapper.AddArgument("--no-sandbox");
		Wrapper.Get(PAGE);
	}

	@AfterEach
	void quit() {
		// Also ends the browser that closesAndQuits relaunches.
		Wrapper.Quit();
	}

	@Test
	void readsPage() {
		assertEquals("Test", Wrapper.Title());
		assertEquals(PAGE, Wrapper.CurrentUrl());
		// PageSource holds the attribute text as written in the markup.
		assertTrue(Wrapper.PageSource().contains("id=\"t\""));
	}

	@Test
	void findsLists() {
		assertEquals(2, Wrapper.FindByClassNameList("l", "id").getSize());
		assertEquals(1, Wrapper.FindByIDList("t", "id").getSize());
		assertEquals(2, Wrapper.FindByTagNameList("a", "id").getSize());
		assertEquals(2, Wrapper.FindByXPathList("//input", "id").getSize());
		assertEquals(1, Wrapper.FindByCssSelectorList("a[target]", "id").getSize());
		assertEquals(2, Wrapper.FindByPartialLinkTextList("e", "id").getSize());
		// An id with no match gives an empty list, whereas the single-element lookup at the end of
		// findsOneElement throws.
		assertEquals(0, Wrapper.FindByIDList("none", "id").getSize());
		List links = Wrapper.FindByLinkTextList("Second", "href");
		DataWebElement link = (DataWebElement) links.Get(0);
		assertEquals(1, links.getSize());
		assertEquals("Second", link.getText());
		assertEquals("a", link.getTagName());
		// The DOM attribute as written, "b.html", not a resolved URL.
		assertEquals("b.html", link.getAttribute());
		// The rect must be four comma-separated integers.
		assertTrue(link.getRect().matches("\\d+,\\d+,\\d+,\\d+"), link.getRect());
	}

	@Test
	void findsOneElement() {
		// Class "l" matches two elements, and this lookup returns the first one, "Open tab".
		assertEquals("Open tab", Wrapper.FindByClassNameWebElement("l").getText());
		assertEquals("Go", Wrapper.FindByIdWebElement("b").getText());
		assertEquals("Second", Wrapper.FindByLinkTextWebElement("Second").getText());
		assertEquals("Go", Wrapper.FindByTagNameWebElement("button").getText());
		assertEquals("q", Wrapper.FindByXpathWebElement("//form/input").getDomAttribute("id"));
		assertEquals("Second", Wrapper.FindByCssSelectorWebElement("a:not([target])").getText());
		assertEquals("Open tab", Wrapper.FindByPartialLinkTextWebElement("tab").getText());
		assertThrows(NoSuchElementException.class, () -> Wrapper.FindByIdWebElement("none"));
	}

	@Test
	void actsOnElements() {
		WebElement input = Wrapper.FindByIdWebElement("t");
		Wrapper.WebElementSendKeys(input, "abc");
		// Typed text is read from the value property, because the value attribute does not change
		// as keys are typed.
		assertEquals("abc", input.getDomProperty("value"));
		Wrapper.WebElementClear(input);
		assertEquals("", input.getDomProperty("value"));
		Wrapper.WebElementClick(Wrapper.FindByIdWebElement("b"));
		// Clicking the button changes the title, and submitting the form holding q loads the page
		// titled "B".
		assertEquals("clicked", Wrapper.Title());
		Wrapper.WebElementSubmit(Wrapper.FindByIdWebElement("q"));
		assertEquals("B", Wrapper.Title());
	}

	@Test
	void sendsNonTextKey() {
		WebElement input = Wrapper.FindByIdWebElement("t");
		Wrapper.WebElementSendKeys(input, "abc");
		// The key goes to the field that just received "abc", and its value is expected to become
		// "ab".
		Wrapper.ActionSendNonTextKey(57347);
		assertEquals("ab", input.getDomProperty("value"));
	}

	@Test
	void switchesFrames() {
		// Element x is only found after switching into frame f, and b only after switching back to
		// the parent.
		Wrapper.SwitchToFrame("f");
		assertEquals("in frame", Wrapper.FindByIdWebElement("x").getText());
		Wrapper.SwitchToParentFrame();
		assertEquals("Go", Wrapper.FindByIdWebElement("b").getText());
	}

	@Test
	void switchesTabs() {
		// The click opens a second tab, but the driver stays on the first one until SwitchToTab.
		Wrapper.WebElementClick(Wrapper.FindByLinkTextWebElement("Open tab"));
		List tabs = Wrapper.AllTabs();
		assertEquals(2, tabs.getSize());
		Wrapper.SwitchToTab((String) tabs.Get(1));
		assertEquals("B", Wrapper.Title());
	}

	@Test
	void takesScreenshot(@TempDir Path dir) throws Exception {
		Wrapper.TakeScreenshotToFile(dir.toString(), "s.png");
		byte[] png = Files.readAllBytes(dir.resolve("s.png"));
		// The first four bytes must match the PNG signature.
		assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, java.util.Arrays.copyOf(png, 4));
	}

	@Test
	void closesAndQuits() {
		Wrapper.WebElementClick(Wrapper.FindByLinkTextWebElement("Open tab"));
		// Closes the original window, since the focus did not follow the new tab, which leaves one
		// handle.
		Wrapper.Close();
		assertEquals(1, Wrapper.AllTabs().getSize());
		Wrapper.Quit();
		// Get must still work after Quit, so a quit session is not final.
		Wrapper.Get(PAGE);
		assertEquals("Test", Wrapper.Title());
	}

	@Test
	void refusesUnknownBrowser() {
		// An unknown browser name must be rejected by Initialize.
		assertThrows(IllegalArgumentException.class, () -> new Wrapper().Initialize(new BA(), "opera", "/usr/bin"));
	}
}
