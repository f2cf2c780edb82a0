// Stand-in for the app-level androidx.databinding.DataBinderMapperImpl that the data-binding build
// step generates: it joins the app's own mapper and the module mappers it depends on. They are
// named, not referenced, so the runtime compiles without every generated binding, and each module's
// bindings work as soon as its mapper is in the build.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.huawei.smarthome.DataBinderMapperImpl");
        addMapper("com.huawei.hiscenario.core.DataBinderMapperImpl");
        addMapper("com.huawei.smarthome.content.speaker.DataBinderMapperImpl");
        addMapper("com.chad.library.DataBinderMapperImpl");
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    }
}
