// Stand-in for the app-level androidx.databinding.DataBinderMapperImpl that the data-binding build
// step generates: it joins the app's own mapper (and, through it, every module mapper).
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.huawei.smarthome.DataBinderMapperImpl());
    }
}
