/*
 * Exposes one shared SeleniumLib object to B4X code under the short name Pnd_Selenium, as thin
 * methods that each forward their arguments unchanged and return what the library returns.
 * Initialize and AddArgument are instance methods; every other member is static. All of them reach
 * the same static instance, so setup done through any Wrapper object affects every later static
 * call. The Find methods come in pairs for each locator strategy: one returns a B4X List and the
 * other a single WebElement. That element can be fed back into the WebElement action methods at
 * the end.
 */
package com.quadania.selenium;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import com.quadania.selenium.kotlin.SeleniumLib;

import org.openqa.selenium.WebElement;

//Alias of the library wrapper. This parameter is used to group and identify the library. It should not contain spaces or special characters.
@BA.ShortName("Pnd_Selenium")
//Library version.
@BA.Version(0.6f)
//Library Developer
@BA.Author("Author: selenium.dev - B4j Wrapper: Example Dev")

public
class Wrapper{

	/**
	 * Created once when the class loads and never replaced, so every Wrapper object and every
	 * static method share this one browser session object.
	 */
	private static final SeleniumLib selenium = new SeleniumLib();

	//Initializes the shared Selenium instance with the chosen browser and drivers folder.
	public void Initialize(BA ba, String selectBrowser, String PathToDriversFolder){
		// Delegates to the private initialize2, passing the BA context, browser choice and drivers
		// folder through untouched.
		initialize2(ba,selectBrowser,PathToDriversFolder);
	}
	private void initialize2(BA ba, String selectBrowser, String PathToDriversFolder) {
		selenium.initialize(ba, selectBrowser, PathToDriversFolder);
	}

	/**
	 * Although this is an instance method, the argument goes to the shared static instance, so it
	 * is seen by all other calls.
	 */
	public void AddArgument(String StringArgument){
		selenium.addArgument(StringArgument);
	}

	/**
	 * Static, so it can be called without a Wrapper object, yet it acts on whatever the shared
	 * instance was set up with through Initialize.
	 */
	public static void Get(String URL) {
		selenium.get(URL);
	}

	/*
		method_list: ByXPath,ByID,ByLinkText,ByTagName,ByClassName,ByCssSelector,ByPartialLinkText
	 */

	//ByClassName
	public static List FindByClassNameList(String ClassSearch, String mode) {
		// The mode string is forwarded without checks; its meaning is decided entirely inside
		// SeleniumLib.
		return selenium.findByClassNameList(ClassSearch, mode);
	}

	public static WebElement FindByClassNameWebElement(String ClassSearch) {
		return selenium.findByClassNameWebElement(ClassSearch);
	}

	//ByID
	public static   List FindByIDList(String IDSearch, String mode) {
		return selenium.findByIdList(IDSearch, mode);
	}

	public static   WebElement FindByIdWebElement(String IDSearch) {
		return selenium.findByIdWebElement(IDSearch);
	}

	//ByLinkText
	public static  List FindByLinkTextList(String LinkTextSearch, String mode) {
		return selenium.findByLinkTextList(LinkTextSearch, mode);
	}

	public static WebElement FindByLinkTextWebElement(String LinkTextSearch) {
		return selenium.findByLinkTextWebElement(LinkTextSearch);
	}
	//ByTagName
	public static List FindByTagNameList(String TagNameSearch, String mode) {
		return selenium.findByTagNameList(TagNameSearch, mode);
	}

	public static WebElement FindByTagNameWebElement(String TagNameSearch) {
		return selenium.findByTagNameWebElement(TagNameSearch);
	}

	//ByXPath
	public static  List FindByXPathList(String XPathSearch, String mode) {
		// The Java names use XPath and Xpath while the Kotlin calls use Xpath throughout, so match
		// the target method names exactly when editing.
		return selenium.findByXpathList(XPathSearch, mode);
	}

	public static  WebElement FindByXpathWebElement(String XPathSearch) {
		return selenium.findByXpathWebElement(XPathSearch);
	}

	//ByCssSelector
	public static  List FindByCssSelectorList(String CssSelectorSearch, String mode) {
		return selenium.findByCssSelectorList(CssSelectorSearch, mode);
	}

	public static  WebElement FindByCssSelectorWebElement(String CssSelectorSearch) {
		return selenium.findByCssSelectorWebElement(CssSelectorSearch);
	}

	//ByPartialLinkText
	public static  List FindByPartialLinkTextList(String PartialLinkTextSearch, String mode) {
		return selenium.findByPartialLinkTextList(PartialLinkTextSearch, mode);
	}

	public static   WebElement FindByPartialLinkTextWebElement(String PartialLinkTextSearch) {
		return selenium.findByPartialLinkTextWebElement(PartialLinkTextSearch);
	}

	public   static void SwitchToParentFrame() {
		selenium.switchToParentFrame();
	}

	public static   List AllTabs()
	{
		// Returns the List built by the shared instance; SwitchToTab takes a window ID string and
		// forwards it unchanged.
		return selenium.allTabs();
	}

	public   static void SwitchToTab(String windowID)
	{
		selenium.switchToTab(windowID);
	}

	public static void SwitchToFrame(String NameOrID){
		selenium.switchToFrame(NameOrID);
	}

	public static String PageSource(){
		return selenium.pageSource();
	}

	public static   String Title() {
		return selenium.title();
	}

	public static  String CurrentUrl() {
		return selenium.currentUrl();
	}

	public static void TakeScreenshotToFile(String Path, String FileName){
		selenium.takeScreenshotToFile(Path, FileName);
	}

	/**
	 * Close and Quit change no state in this class, so the static instance stays referenced and
	 * later calls still go to it.
	 */
	public static void Close(){
		selenium.close();
	}

	public static void Quit(){
		selenium.quit();
	}
	public static void ActionSendNonTextKey(int NonTextKey_CodeKeycap) {
		// The int key code is passed through as is; no range check happens here.
		selenium.actionSendNonTextKey(NonTextKey_CodeKeycap);
	}

	/**
	 * Takes a WebElement such as one returned by the Find...WebElement methods above.
	 */
	public static void WebElementSendKeys(WebElement Element_wb, String TextToKey) {
		selenium.webElementSendKeys(Element_wb,TextToKey);
	}

	public static void WebElementClick(WebElement Element_wb){
		selenium.webElementClick(Element_wb);
	}
	public static void WebElementSubmit(WebElement Element_wb){
		selenium.webElementSubmit(Element_wb);
	}
	public static void WebElementClear(WebElement Element_wb){
		selenium.webElementClear(Element_wb);
	}

}
