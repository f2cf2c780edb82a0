package cafebabe;

/**
 * The JavaScript snippets a mall web page injects into its WebView, one field per snippet. The
 * snippets' text is not in this tree: a field stays null (the page then loads "") until set.
 */
public class ScriptHolder {
    public StringBuilder cashierScript;
    public StringBuilder couponScript;
    public StringBuilder feedbackScript;
    public StringBuilder hasExtraScriptText;
    public StringBuilder mobileScript;
    public StringBuilder scriptA;
    public StringBuilder scriptA1;
    public StringBuilder scriptB1;
    public StringBuilder scriptC;
    public StringBuilder scriptD;
    public StringBuilder scriptE;
    public StringBuilder scriptE2;
    public StringBuilder scriptF;
    public StringBuilder scriptF2;
    public StringBuilder scriptG;
    public StringBuilder scriptG2;
    public StringBuilder scriptH;
    public StringBuilder scriptH2;
    public StringBuilder scriptI;
    public StringBuilder scriptI2;
    public StringBuilder scriptJ;
    public StringBuilder scriptJ2;
    public StringBuilder scriptL;
    public StringBuilder scriptL2;
    public StringBuilder scriptM;
    public StringBuilder scriptM2;
    public StringBuilder scriptN;
    public StringBuilder scriptN2;
    public StringBuilder scriptO;
    public StringBuilder scriptO2;
    public StringBuilder scriptP;
    public StringBuilder scriptQ;
    public StringBuilder scriptR;
    public StringBuilder scriptS;
    public StringBuilder scriptT;
    public StringBuilder scriptU;
    public StringBuilder scriptV;
    public StringBuilder scriptW;
    public StringBuilder scriptX;
    public StringBuilder scriptY;
    public StringBuilder scriptZ;
    public StringBuilder surveyScript;
}
