/*
 * Receives two submission notices, one of which also carries an answer.
 */
package cafebabe;

import com.huawei.perrier.ota.bean.NpsSubmitBean;

public interface NpsSubmitCallback {
    void onNpsAnswerSubmitted(String str, NpsSubmitBean.AnswerBean answerBean);

    void onNpsSubmitted(String str);
}
