/*
 * Drives one Chrome, Firefox or Edge session through Selenium for a B4J caller, returning B4X
 * Lists where a list is needed. initialize picks the driver executable and clears the arguments,
 * addArgument collects launch options, and the first call that needs the browser launches it
 * through driver() with those options. quit ends the session so the next call starts a fresh one.
 * Each lookup comes in two forms: the List form copies every match into DataWebElement snapshots,
 * and the WebElement form returns the live first match for the webElement* action methods.
 * initialize must run before any call that reaches driver().
 */
package com.quadania.selenium.kotlin;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import org.openqa.selenium.*;
import org.openqa.selenium.chrome.*;
import org.openqa.selenium.edge.*;
import org.openqa.selenium.firefox.*;
import org.openqa.selenium.interactions.Actions;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Locale;

public
class SeleniumLib {

	/**
	 * Holds "chrome", "firefox" or "edge" once initialize has run; it is null before that, and a
	 * switch on a null String throws NullPointerException, so driver() needs initialize first.
	 */
	private String browser;
	private File driverFile;
	private java.util.List<String> arguments = new ArrayList<>();
	private WebDriver driver;

	public void initialize(BA ba, String selectBrowser, String driversFolder) {
		// Locale.ROOT keeps the lower-casing the same under any default locale, so "CHROME" always
		// becomes "chrome".
		String name = selectBrowser.toLowerCase(Locale.ROOT), driverName;
		switch (name) {
			case "chrome": driverName = "chromedriver"; break;
			case "firefox": driverName = "geckodriver"; break;
			case "edge": driverName = "msedgedriver"; break;
			default: throw new IllegalArgumentException("Unknown browser: " + selectBrowser);
		}
		// The name is checked before quit, so an unknown browser throws and leaves the running
		// session and its settings untouched.
		quit();
		browser = name;
		boolean windows = System.getProperty("os.name").startsWith("Windows");
		// Example: "edge" with folder "drivers" gives drivers/msedgedriver.exe on Windows and
		// drivers/msedgedriver elsewhere.
		driverFile = new File(driversFolder, driverName + (windows ? ".exe" : ""));
		// A new list, so arguments from an earlier session do not carry over.
		arguments = new ArrayList<>();
	}

	public void addArgument(String argument) {
		arguments.add(argument);
	}

	/**
	 * The browser starts at the first call that needs it, so arguments added after initialize count.
	 */
	private WebDriver driver() {
		if (driver == null) {
			switch (browser) {
				case "chrome":
					driver = new ChromeDriver(new ChromeDriverService.Builder().usingDriverExecutable(driverFile).build(),
							new ChromeOptions().addArguments(arguments));
					break;
				case "firefox":
					driver = new FirefoxDriver(new GeckoDriverService.Builder().usingDriverExecutable(driverFile).build(),
							new FirefoxOptions().addArguments(arguments));
					break;
				// Covers "edge", the only value left, because initialize stores no other name.
				default:
					driver = new EdgeDriver(new EdgeDriverService.Builder().usingDriverExecutable(driverFile).build(),
							new EdgeOptions().addArguments(arguments));
			}
		}
		return driver;
	}

	public void get(String url) {
		driver().get(url);
	}

	private List list(By by, String mode) {
		List list = new List();
		list.Initialize();
		// findElements gives an empty list when nothing matches, so this returns an empty List
		// instead of throwing.
		for (WebElement element : driver().findElements(by)) {
			DataWebElement data = new DataWebElement();
			data.setText(element.getText());
			data.setTagName(element.getTagName());
			data.setAccessibleName(element.getAccessibleName());
			data.setAriaRole(element.getAriaRole());
			data.setDisplayed(element.isDisplayed());
			data.setEnabled(element.isEnabled());
			data.setSelected(element.isSelected());
			Rectangle rect = element.getRect();
			// Example: a 120x20 box at (8,16) is stored as "8,16,120,20".
			data.setRect(rect.x + "," + rect.y + "," + rect.width + "," + rect.height);
			// mode names the attribute to copy, such as "href"; the value is read as written in
			// the DOM.
			data.setAttribute(element.getDomAttribute(mode));
			list.Add(data);
		}
		return list;
	}

	public List findByClassNameList(String search, String mode) {
		return list(By.className(search), mode);
	}

	public WebElement findByClassNameWebElement(String search) {
		// findElement throws NoSuchElementException when nothing matches; this applies to all the
		// WebElement lookups.
		return driver().findElement(By.className(search));
	}

	public List findByIdList(String search, String mode) {
		return list(By.id(search), mode);
	}

	public WebElement findByIdWebElement(String search) {
		return driver().findElement(By.id(search));
	}

	public List findByLinkTextList(String search, String mode) {
		return list(By.linkText(search), mode);
	}

	public WebElement findByLinkTextWebElement(String search) {
		return driver().findElement(By.linkText(search));
	}

	public List findByTagNameList(String search, String mode) {
		return list(By.tagName(search), mode);
	}

	public WebElement findByTagNameWebElement(String search) {
		return driver().findElement(By.tagName(search));
	}

	public List findByXpathList(String search, String mode) {
		return list(By.xpath(search), mode);
	}

	public WebElement findByXpathWebElement(String search) {
		return driver().findElement(By.xpath(search));
	}

	public List findByCssSelectorList(String search, String mode) {
		return list(By.cssSelector(search), mode);
	}

	public WebElement findByCssSelectorWebElement(String search) {
		return driver().findElement(By.cssSelector(search));
	}

	public List findByPartialLinkTextList(String search, String mode) {
		return list(By.partialLinkText(search), mode);
	}

	public WebElement findByPartialLinkTextWebElement(String search) {
		return driver().findElement(By.partialLinkText(search));
	}

	public void switchToParentFrame() {
		driver().switchTo().parentFrame();
	}

	public List allTabs() {
		List tabs = new List();
		tabs.Initialize();
		for (String handle : driver().getWindowHandles()) {
			tabs.Add(handle);
		}
		return tabs;
	}

	public void switchToTab(String handle) {
		driver().switchTo().window(handle);
	}

	public void switchToFrame(String nameOrId) {
		driver().switchTo().frame(nameOrId);
	}

	public String pageSource() {
		return driver().getPageSource();
	}

	public String title() {
		return driver().getTitle();
	}

	public String currentUrl() {
		return driver().getCurrentUrl();
	}

	public void takeScreenshotToFile(String path, String fileName) {
		try {
			// All three driver classes implement TakesScreenshot, so the cast holds; Files.write
			// creates or overwrites the file.
			Files.write(Paths.get(path, fileName), ((TakesScreenshot) driver()).getScreenshotAs(OutputType.BYTES));
		} catch (IOException e) {
			// Wrapped unchecked so the method needs no throws clause.
			throw new UncheckedIOException(e);
		}
	}

	public void close() {
		// Closes only the current window, and starts a browser first if none is running.
		driver().close();
	}

	public void quit() {
		// Uses the field rather than driver(), so quit with no running browser does nothing
		// instead of launching one.
		if (driver != null) {
			driver.quit();
			// Clearing the field makes the next call launch a new browser with the current
			// arguments.
			driver = null;
		}
	}

	/**
	 * The code is a WebDriver key code point, such as 57351 (U+E007) for Enter.
	 */
	public void actionSendNonTextKey(int code) {
		// The cast keeps the low 16 bits, so 57351 becomes the single character U+E007; Actions
		// sends it to the element that has focus.
		new Actions(driver()).sendKeys(String.valueOf((char) code)).perform();
	}

	public void webElementSendKeys(WebElement element, String text) {
		// The webElement* methods act on an element from a WebElement lookup and never call
		// driver().
		element.sendKeys(text);
	}

	public void webElementClick(WebElement element) {
		element.click();
	}

	public void webElementSubmit(WebElement element) {
		element.submit();
	}

	public void webElementClear(WebElement element) {
		element.clear();
	}
}
