/*
 * Holds one hall tab's settings and its ordered list of HallModBean modules, and passes it between
 * components as a Parcelable. A tab is built from a ConfigProtos.NavTab through
 * TabBeanCreator.fromNav, or by applyMods, which replaces the module list and takes its selection
 * state from the last non-empty, non-hidden module. mergeTab appends another tab's modules onto
 * this one and joins the two boundary modules when they match. getSubNavList, getVisibleMods and
 * selectSubNav all read the shared mods list, so the sub-navigation selection depends on which
 * module first reports sub navs.
 */
package com.fenlario.module.hallpage.hallapi.api.bean

import android.os.Parcel
import android.os.Parcelable
import app.trends.ConfigProtos
import com.dalvenix.core.log.Logger

class HallTabBean() : Parcelable{
     var navId = 0

     // the tab's modules carry its name (HallModBean.getModName), also when it is set after them
     var name = ""
         set(value) { field = value; mods.forEach { it.setModName(value) } }

     var tabType = 0

     var key = ""

     var isDefault = false
     var hasDataMod = false
     var navStyle = 0

     var selectedIndex = 0
     /**
      * Starts at -1 until a non-empty module supplies a sub index through applyMods, or through
      * mergeTab from a tab that has one.
      */
     var subIndex = -1
     var showTab = true
     /**
      * Only rebuildMods and the Parcel constructor change this. mergeTab reads it to decide
      * whether to copy the other tab's selection state.
      */
     var hasMods = false
         private set

     var mods: MutableList<HallModBean> = ArrayList()

     /**
      * Position in the list from getSubNavList. Only selectSubNav and the Parcel constructor set
      * it.
      */
     var selectedSubPos = 0
         private set
     var selectedSubId = 0
         private set

     var defaultSubPos = 0

    companion object {
        @JvmField
        val CREATOR = TabBeanCreator()
    }

    class TabBeanCreator : Parcelable.Creator<HallTabBean> {
        override fun createFromParcel(p0: Parcel): HallTabBean {
            return readTab(p0)
        }

        override fun newArray(p0: Int): Array<HallTabBean?> {
            return newTabArray(p0)
        }

        fun readTab(parcel: Parcel): HallTabBean {
            return HallTabBean(parcel)
        }

        fun newTabArray(size:Int): Array<HallTabBean?> {
            return arrayOfNulls(size)
        }

        /**
         * tabType stays 0 here. Modules that fail isValid are dropped, but hasDataMod is set by
         * any module with data type 4, dropped ones included.
         */
        fun fromNav(nav: ConfigProtos.NavTab): HallTabBean {
            return HallTabBean().also { b ->
                    b.navId = nav.id
                    b.name = nav.name
                    b.isDefault = nav.isDefault
                    b.navStyle = nav.navStyle.toInt()
                    for (mod in nav.modList) {
                        if (mod.dataType.toInt() == 4) {
                            b.hasDataMod = true
                        }
                        val modBean = HallModBean(b.navId, 0, b.name, b.key, mod)
                        if (modBean.isValid()) {
                            b.mods.add(modBean)
                        }
                    }
                }
        }
    }


    fun applyMods(mods: Array<ConfigProtos.Mod>) {
        rebuildMods(mods)
    }

    /**
     * The new list replaces mods in one step at the end, so mods is never left half rebuilt. When
     * several modules are non-empty, the last one wins: for modules [A empty, B type 2, C type 5],
     * selectedIndex ends as 5 and hasMods is true.
     */
    private fun rebuildMods(mods: Array<ConfigProtos.Mod>) {
        hasMods = false

        val newMods = mutableListOf<HallModBean>()


        for (mod in mods) {
            val modBean = HallModBean(navId, tabType, name, key, mod)

            //删除不显示的mod
            if (modBean.isHidden()) {
                continue
            }
            newMods.add(modBean)
            if (!modBean.isEmptyMod()){
                selectedIndex = modBean.getModType()
                subIndex = modBean.getSubIndex()
                showTab = modBean.isShowTab()

                hasMods = true
            }
        }

        this.mods = newMods
    }


    /**
     * Acts only when the incoming module is in new order. It finds the first existing module that
     * isSameMod matches, and if copyFrom reports that data was copied, the incoming module is
     * marked removed. With no match, nothing changes.
     */
    fun placeNewMod(modBean: HallModBean){
        // 如果是新顺序
        if (modBean.isNewOrder()){
            Logger.info("HallTabBean", "mod is new order!")
            for (mod in mods) {
                //newMod 如果都不存在则忽略，否则覆盖数据
                if (!modBean.isSameMod(mod)){
                    continue
                }
                //已经拷贝过数据了，需要删除
                if (modBean.copyFrom(mod)){
                    modBean.markRemoved()
                }

                break
            }
        }
    }

    /**
     * Returns the sub navs of the first module that has any, or null when none does. Later modules
     * are ignored.
     */
    fun getSubNavList(): List<Any>? {
        for (mod in mods) {
            if (!mod.hasSubNav()) {
                continue
            }
            return mod.getSubNavs()
        }
        return null
    }


    /**
     * Collection stops at the first module with sub navs. That module is still checked for
     * visibility, but no module after it is returned.
     */
    fun getVisibleMods():List<HallModBean> {
        var mods = ArrayList<HallModBean>()
        for (mod in this.mods) {

            if (mod.isVisible()) {
                mods.add(mod)
            }
            if (mod.hasSubNav()) {
                break
            }
        }
        return mods
    }

    fun mergeTab(newTabBean: HallTabBean):Boolean {
        // The assignment goes through the name setter, so it also renames every module of the
        // other tab.
        newTabBean.name = name
        if (newTabBean.hasMods) {
            showTab = newTabBean.showTab
            subIndex = newTabBean.subIndex
            selectedIndex = newTabBean.selectedIndex
        }

        var oldModSize = mods.size
        var newModSize = newTabBean.mods.size

        // Example: old mods [X type 3], new mods [Y type 3, Z]. If Y canMerge, X absorbs Y, mods
        // becomes [X, Z] and the result is true. Otherwise all the new modules are appended and
        // the result is false.
        if (oldModSize > 0 && newModSize > 0){
            var oldMod = mods[oldModSize - 1]
            var newMod = newTabBean.mods[0]

            if (oldMod.getModType() == newMod.getModType() && newMod.canMerge()) {
                oldMod.mergeFrom(newMod)

                // 增加第一列以外的数据
                if (newModSize > 1) {
                    mods.addAll(newTabBean.mods.subList(1, newModSize))
                }
                return true
            }
        }

        // 合并mod
        mods.addAll(newTabBean.mods)
        return false
    }

    fun isEmpty(): Boolean {
        return mods.size == 0
    }

    override fun describeContents(): Int {
        return 0
    }


    /**
     * Fields are read in exactly the order writeToParcel writes them, with the module count before
     * the modules. Changing one side without the other misreads the parcel. A null string in the
     * parcel makes the !! throw.
     */
    constructor(parcel: Parcel) : this() {
        navId = parcel.readInt()
        name = parcel.readString()!!
        tabType = parcel.readInt()
        key = parcel.readString()!!
        isDefault = parcel.readByte() != 0.toByte()
        hasDataMod = parcel.readByte() != 0.toByte()
        navStyle = parcel.readInt()
        selectedIndex = parcel.readInt()
        subIndex = parcel.readInt()
        showTab = parcel.readByte() != 0.toByte()
        hasMods = parcel.readByte() != 0.toByte()
        selectedSubPos = parcel.readInt()
        selectedSubId = parcel.readInt()
        defaultSubPos = parcel.readInt()
        var len = parcel.readInt()
        mods = ArrayList<HallModBean>(len)
        for (i in 0 until len) {
            mods.add(HallModBean.CREATOR.createFromParcel(parcel))
        }
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(navId)
        parcel.writeString(name)
        parcel.writeInt(tabType)
        parcel.writeString(key)
        parcel.writeByte(if (isDefault) 1 else 0)
        parcel.writeByte(if (hasDataMod) 1 else 0)
        parcel.writeInt(navStyle)
        parcel.writeInt(selectedIndex)
        parcel.writeInt(subIndex)
        parcel.writeByte(if (showTab) 1 else 0)
        parcel.writeByte(if (hasMods) 1 else 0)
        parcel.writeInt(selectedSubPos)
        parcel.writeInt(selectedSubId)
        parcel.writeInt(defaultSubPos)
        // The count is written first so the Parcel constructor knows how many modules to read
        // back.
        parcel.writeInt(mods.size)
        for (i in 0 until mods.size) {
            mods[i].writeToParcel(parcel, 0)
        }

    }


    /**
     * 界面选项卡选择
     *
     * @param id 要选中的子导航 id，小于 0 时重置选择
     * @param useId 为 true 时按 id 选择，否则选默认项
     */
    fun selectSubNav(id: Int, useId: Boolean) {
        // When no module has sub navs, the selection is left as it is.
        var subNavList = getSubNavList() ?: return
        // A negative id with useId resets the position, the default position and the id to 0.
        if (useId && id < 0) {

            defaultSubPos = 0
            selectedSubPos = defaultSubPos
            selectedSubId = 0
            return
        }
        // If no entry matches the id, or none is flagged default, the loop ends and the selection
        // stays the same. Only selection by default also updates defaultSubPos.
        for (i in 0 until subNavList.size) {
            val sub = subNavList[i]
            if (useId) {
                // Each entry is cast to ConfigProtos.NavSection, so any other element type throws
                // ClassCastException.
                val subNav = sub as ConfigProtos.NavSection
                if (id == subNav.id) {
                    selectedSubPos = i
                    selectedSubId = subNav.id
                    return
                }

            } else {
                val subNav = sub as ConfigProtos.NavSection
                if (subNav.isDefault) {
                    selectedSubPos = i
                    selectedSubId = subNav.id
                    defaultSubPos = selectedSubPos
                    return
                }


            }
        }
    }


}
