/*
 * Routes intent commands to annotated handler methods through reflection. scanMapping must run
 * first: it reads the CommandMapping-annotated methods declared on the target's class and stores
 * one entry per non-empty command string. For a repeated command, the first registration is kept.
 * invokeMapping then looks up the intent's action and fills an argument array, either by parameter
 * type or through IntentExtra and BundleExtra annotations. Finally it calls the method on the
 * given target.
 */
package com.jalnezo.comm.widget.sdk

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import java.lang.reflect.Method
import unnamed.AppLog
import unnamed.BundleExtra
import unnamed.CommandMapping
import unnamed.IntentExtra
import unnamed.WidgetStyle

class MappingManager {

    companion object {
        private const val TAG = "MappingManager"
    }

    /**
     * Cached reflection data for one handler; scanMapping builds it with parameterCount equal to
     * parameterTypes.size.
     */
    class CommandInvokeInfo(
        val method: Method,
        val parameterCount: Int,
        val parameterTypes: Array<Class<*>>
    )

    /**
     * Maps a command string to its handler. Only scanMapping writes it, invokeMapping reads it,
     * and nothing removes entries.
     */
    private val mappingMap = HashMap<String, CommandInvokeInfo>()

    /**
     * Converts an IntentExtra-annotated parameter. Integer, int, String, WidgetStyle, Boolean and
     * boolean are handled; any other type yields null. For most of these types, the extra is used
     * when present, otherwise the annotation's defVal.
     */
    private fun transformParam(
        extra: IntentExtra,
        clazz: Class<*>,
        intent: CyIntent
    ): Any? {
        /**
         * Checks for a boxed Integer. A non-numeric defVal falls back to -1: defVal "5" gives 5,
         * while "abc" gives -1. A parameter typed Object or Number also passes this check and gets
         * an int.
         */
        if(clazz.isAssignableFrom(Integer::class.java)){
            var defVal = -1
            try {
                defVal = extra.defVal.toInt()
            } catch (e: Exception) {}

            return if(intent.hasExtra(extra.value)){
                intent.getIntExtra(extra.value, -1)
            }else{
                defVal
            }
        }else if(clazz.isAssignableFrom(Int::class.java)){
            var defVal = -1
            try {
                defVal = extra.defVal.toInt()
            } catch (e: Exception) {}

            return if(intent.hasExtra(extra.value)){
                intent.getIntExtra(extra.value, -1)
            }else{
                defVal
            }
        } else if(clazz.isAssignableFrom(String::class.java)){
            return if(intent.hasExtra(extra.value)){
                intent.getStringExtra(extra.value)
            }else{
                extra.defVal
            }
        }else if (clazz.isAssignableFrom(WidgetStyle::class.java)){
            // WidgetStyle ignores both defVal and hasExtra, always wrapping whatever
            // getStringExtra returns.
            return WidgetStyle(intent.getStringExtra(extra.value))
        }
        else if(clazz.isAssignableFrom(Boolean::class.javaObjectType)){
            // toBoolean is true only for "true" in any case, so every other defVal, including an
            // empty one, gives false.
            val defVal = extra.defVal.toBoolean()
            return if(intent.hasExtra(extra.value)){
                intent.getBooleanExtra(extra.value, false)
            }else{
                defVal
            }
        } else if(clazz.isAssignableFrom(Boolean::class.javaPrimitiveType!!)){
            val defVal = extra.defVal.toBoolean()
            return if(intent.hasExtra(extra.value)){
                intent.getBooleanExtra(extra.value, false)
            }else{
                defVal
            }
        }
        /**
         * Unsupported parameter types reach here and receive null.
         */
        return null
    }

    /**
     * BundleExtra counterpart: passes defVal as the bundle default, and for unmatched types
     * returns the raw stored entry instead of null. The bundle must be non-null;
     * invokeMappingInner substitutes an empty Bundle when the intent has no extras.
     */
    private fun transformParam(
        extra: BundleExtra,
        clazz: Class<*>,
        bundle: Bundle?
    ): Any?  {
        if(clazz.isAssignableFrom(Integer::class.java)){
            var defVal = -1
            try {
                defVal = extra.defVal.toInt()
            } catch (e: Exception) {}

            // defVal applies when the key is absent; for example, a missing key with defVal "3"
            // gives 3.
            return  bundle!!.getInt(extra.value, defVal)
        }else if(clazz.isAssignableFrom(Int::class.java)){
            var defVal = -1
            try {
                defVal = extra.defVal.toInt()
            } catch (e: Exception) {}

            return  bundle!!.getInt(extra.value, defVal)
        }else if(clazz.isAssignableFrom(String::class.java)){
            // getString with a default returns defVal when the key is missing or mapped to null.
            return  bundle!!.getString(extra.value, extra.defVal)
        }else if(clazz.isAssignableFrom(Boolean::class.javaObjectType)){
            val defVal = extra.defVal.toBoolean()
            return  bundle!!.getBoolean(extra.value, defVal)
        } else if(clazz.isAssignableFrom(Boolean::class.javaPrimitiveType!!)){
            val defVal = extra.defVal.toBoolean()
            return  bundle!!.getBoolean(extra.value, defVal)
        }

        // Any other type receives the stored object as it is, or null when the key is absent.
        return bundle!!.get(extra.value)
    }

    /**
     * Returns the first annotation whose class is assignable to clazz, or null for a null, empty
     * or non-matching array.
     */
    private fun <T: Annotation> getAnnotation(clazz: Class<T>, annotations: Array<Annotation>?): T? {
        if (annotations == null || annotations.isEmpty()) return null
        for (annotation in annotations) {
            if (clazz.isAssignableFrom(annotation.javaClass)) {
                return annotation as T
            }
        }
        return null
    }

    /**
     * Same scan as getAnnotation, but only reports whether a match exists.
     */
    private fun hasAnnotation(clazz: Class<out Annotation>, annotations: Array<Annotation>?): Boolean {
        if (annotations == null || annotations.isEmpty()) return false
        for (annotation in annotations) {
            if (clazz.isAssignableFrom(annotation.javaClass)) {
                return true
            }
        }
        return false
    }


    /**
     * Builds the argument array and calls the handler. Each parameter is tested in this order:
     * Context, CyIntent, Intent, Bundle, IntentExtra annotation, BundleExtra annotation; anything
     * else gets null.
     */
    private fun invokeMappingInner(
        target: Any,
        invokeInfo: CommandInvokeInfo,
        context: Context,
        intent: CyIntent
    ) {
        val method = invokeInfo.method
        // Lets private handler methods be called; without it, Method.invoke throws
        // IllegalAccessException for inaccessible ones.
        method.isAccessible = true
        if(invokeInfo.parameterCount == 0){
            //无参直接调用
            method.invoke(target)
            return
        }
        val parameterTypes = invokeInfo.parameterTypes
        val annotations = invokeInfo.method.parameterAnnotations
        val params = arrayOfNulls<Any>(invokeInfo.parameterCount)
        // Type checks use isAssignableFrom, so a parameter declared as a supertype takes the first
        // branch it fits; an Object parameter, for example, receives the Context.
        for (it in 0 until params.size) {
            if (parameterTypes[it].isAssignableFrom(Context::class.java)) {
                params[it] = context
            } else if (parameterTypes[it].isAssignableFrom(CyIntent::class.java)) {
                params[it] = intent
            } else if (parameterTypes[it].isAssignableFrom(Intent::class.java)) {
                params[it] = intent
            } else if (parameterTypes[it].isAssignableFrom(Bundle::class.java)) {
                params[it] = intent.extras
            } else if (hasAnnotation(IntentExtra::class.java, annotations[it])){
                val extraAnnotation = getAnnotation(IntentExtra::class.java, annotations[it])!!
                params[it] = transformParam(extraAnnotation, parameterTypes[it], intent)
            }else if (hasAnnotation(BundleExtra::class.java, annotations[it])){
                val extraAnnotation = getAnnotation(BundleExtra::class.java, annotations[it])!!
                // A null extras bundle is replaced by an empty Bundle, so each lookup falls back
                // to the annotation's defVal.
                params[it] = transformParam(extraAnnotation, parameterTypes[it], intent.extras ?: Bundle())
            }else{
                params[it] = null
            }
        }
        // Exceptions thrown inside the handler come out wrapped in InvocationTargetException and
        // propagate to invokeMapping's caller.
        method.invoke(target, *params)
    }

    /**
     * @return 是否找到相关映射并执行
     */
    fun invokeMapping(target: Any, context: Context, intent: CyIntent): Boolean {
        val action = intent.action
        // A null or empty action never matches. The Boolean result tells the caller whether any
        // handler ran.
        if (TextUtils.isEmpty(action)) return false
        val invokeInfo = mappingMap[action]
        if(invokeInfo != null){
            AppLog.log(Log.DEBUG, TAG, "invoke mapping action=${action} ${"[${invokeInfo.method}]"}")
            // target must be an instance of the scanned class, or Method.invoke throws
            // IllegalArgumentException.
            invokeMappingInner(target, invokeInfo, context, intent)
            return true
        }
        return false
    }

    /**
     * Registers handlers from target's own declared methods; inherited methods are not scanned.
     * Scanning the same class again on this instance logs every command as already registered and
     * changes nothing.
     */
    fun scanMapping(target: Any){
        val t = SystemClock.elapsedRealtime()
        var index = 0
        val methods = target.javaClass.declaredMethods
        for (method in methods) {
            val annotation = method.getAnnotation(CommandMapping::class.java)
            // Methods without CommandMapping are skipped.
            if(annotation == null) continue
            val parameterTypes = method.parameterTypes
            val mappingArr = annotation.value
            if(mappingArr.isEmpty()){
                // An annotation with no commands is logged at level 6, the value of Log.ERROR, and
                // the method is skipped.
                AppLog.log(
                    6,
                    TAG,
                    "init mapping error:command is empty,method=$method")
                continue
            }
            // Each command is checked on its own, so one method can own several commands: value
            // {"a","b"} adds two entries and raises index by two.
            mappingArr.forEach {
                if(TextUtils.isEmpty(it)){
                    AppLog.log(Log.ERROR, TAG,
                        "init mapping error:command is empty,method=$method")
                }else if(mappingMap.containsKey(it)){
                    AppLog.log(Log.ERROR, TAG,
                        "init mapping error:command is already register,method=$method method other=${mappingMap[it].toString()}")
                }else{
                    mappingMap[it] = CommandInvokeInfo(method, parameterTypes.size, parameterTypes)
                    index++
                    AppLog.log(Log.DEBUG, TAG, "init mapping register success $index:$it,method=$method")
                }
            }
        }
        // Logs the total scan duration in milliseconds of elapsed realtime.
        AppLog.log(Log.DEBUG, TAG, "initMapping time=${SystemClock.elapsedRealtime() - t}")
    }

}
