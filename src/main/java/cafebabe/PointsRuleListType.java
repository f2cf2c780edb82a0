package cafebabe;

import com.alibaba.fastjson.TypeReference;

import java.util.List;

/**
 * The JSON type of the stored continuous sign-in points rules: a list of PointsRule.
 */
public class PointsRuleListType extends TypeReference<List<PointsRule>> {
}
