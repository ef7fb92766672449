#!/usr/bin/env python3
"""Compile the app's resources with its AARs' resources using Debian's aapt1.

Extracts each AAR's res/, R.txt and AndroidManifest.xml into --work, rewrites the
copies so aapt1 (framework API 29) accepts them, runs one `aapt package` that writes
R.java for the app and every library package into --gen and the resource APK to
--apk, then puts back into R.java the styleable entries of framework attrs that
aapt1 cannot know (android:lStar), which androidx.core reads at run time.
See /work/shared/BUILD-NOTES.md, "Resources and Robolectric".
"""
import argparse
import colorsys
import hashlib
import os
import re
import shutil
import subprocess
import sys
import zipfile
import xml.etree.ElementTree as ET

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
AAPT = "aapt"
ANDROID_NS = "http://schemas.android.com/apk/res/android"
A = "{%s}" % ANDROID_NS
for _p, _u in (("android", ANDROID_NS), ("app", "http://schemas.android.com/apk/res-auto"),
               ("tools", "http://schemas.android.com/tools"), ("aapt", "http://schemas.android.com/aapt"),
               ("xliff", "urn:oasis:names:tc:xliff:document:1.2")):
    ET.register_namespace(_p, _u)

# -S priority after the app's own res (by AAR manifest package); other AARs follow by file name.
PRIORITY = ["com.google.android.material", "androidx.appcompat", "androidx.appcompat.resources",
            "androidx.constraintlayout.widget", "androidx.coordinatorlayout", "androidx.cardview",
            "androidx.recyclerview", "androidx.viewpager2", "androidx.transition", "androidx.drawerlayout",
            "androidx.fragment", "androidx.activity", "androidx.emoji2.viewsintegration", "androidx.emoji2",
            "androidx.core", "androidx.lifecycle.runtime", "androidx.savedstate",
            "androidx.customview.poolingcontainer", "androidx.profileinstaller", "androidx.startup"]

# Framework attrs newer than API 29 that styleables name; value = id in android-all's android.R$attr.
NEW_ATTR_IDS = {"lStar": 0x01010647}

REF = re.compile(r"([@?])(\*?)android:(?:([a-z]+)/)?([A-Za-z0-9_.]+)")
SYSTEM_COLOR = re.compile(r"@android:color/(system_[a-z0-9_]+)")


def framework_public():
    """Public names ('type/name') in the API 29 framework-res that aapt1 links against."""
    out = subprocess.run([AAPT, "dump", "resources", FRAMEWORK], capture_output=True, text=True, check=True).stdout
    names = set()
    for m in re.finditer(r"spec resource 0x[0-9a-f]+ android:(\S+): flags=0x([0-9a-f]+)", out):
        if int(m.group(2), 16) & 0x40000000:
            names.add(m.group(1))
    return names


def system_color(name):
    """A fixed stand-in for an API 31+ dynamic @android:color/system_* (Material 3 baseline tones)."""
    hue_sat = {"accent1": (265, .40), "accent2": (265, .15), "accent3": (330, .25), "neutral1": (265, .04),
               "neutral2": (265, .08), "primary": (265, .40), "secondary": (265, .15), "tertiary": (330, .25),
               "error": (0, .70), "surface": (265, .04), "background": (265, .04), "outline": (265, .08)}
    m = re.fullmatch(r"system_(accent[123]|neutral[12])_(\d+)", name)
    if m:
        key, tone = m.group(1), 100 - int(m.group(2)) / 10
    else:
        n = name[len("system_"):]
        dark = n.endswith("_dark")
        on = n.startswith("on_")
        n = re.sub(r"^on_|_(light|dark)$", "", n)
        key = n.split("_")[0]
        if n.startswith("surface_variant") or n.startswith("outline"):
            key = "outline"
        tones = {"surface_dim": (87, 6), "surface_bright": (98, 24), "surface_container_lowest": (100, 4),
                 "surface_container_low": (96, 10), "surface_container": (94, 12), "surface_container_high": (92, 17),
                 "surface_container_highest": (90, 22), "surface_variant": (90, 30), "outline": (50, 60),
                 "outline_variant": (80, 30)}
        if n.endswith("_fixed") or n.endswith("_fixed_dim") or n.endswith("_fixed_variant"):
            tone = {"_fixed": 10 if on else 90, "_fixed_dim": 80, "_fixed_variant": 30}[n[n.rfind("_fixed"):]]
        elif n in tones and not on:
            tone = tones[n][dark]
        elif n in ("surface", "background"):
            tone = (90 if dark else 10) if on else (6 if dark else 98)
        elif n == "surface_variant":
            tone = 80 if dark else 30
        elif n.endswith("_container"):
            tone = (90 if dark else 10) if on else (30 if dark else 90)
        else:
            tone = (20 if dark else 100) if on else (80 if dark else 40)
    h, s = hue_sat.get(key, (0, 0))
    r, g, b = colorsys.hls_to_rgb(h / 360, tone / 100, s)
    return "#FF%02X%02X%02X" % (round(r * 255), round(g * 255), round(b * 255))


class Rewriter:
    """Rewrites one AAR's res copy in place so that aapt1 accepts it."""

    def __init__(self, fw):
        self.fw = fw
        self.dropped_styleable_attrs = set()  # (styleable, attr) whose android:attr aapt1 lacks

    def fix_value(self, v):
        """Returns v with macros expanded and system colours fixed, or None if it names a framework
        resource aapt1 lacks."""
        v = self.expand(v)
        v = SYSTEM_COLOR.sub(lambda m: system_color(m.group(1)), v)
        for m in REF.finditer(v):
            kind = m.group(3) or "attr"
            if m.group(2) == "" and kind != "id" and "%s/%s" % (kind, m.group(4)) not in self.fw:
                return None
        return v

    def expand(self, v, depth=0):
        if "@macro/" not in v or depth > 10:
            return v
        return self.expand(re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: self.macros.get(m.group(1), m.group(0)), v), depth + 1)

    def run(self, res):
        self.macros = {}
        trees = {}
        for d in sorted(os.listdir(res)):
            if d.startswith("raw"):
                continue
            for f in sorted(os.listdir(os.path.join(res, d))):
                if f.endswith(".xml"):
                    p = os.path.join(res, d, f)
                    trees[p] = ET.parse(p)
                    if d.startswith("values"):
                        for e in trees[p].getroot().iter("macro"):
                            self.macros[e.get("name")] = e.text or ""
        for p, tree in trees.items():
            values = os.path.basename(os.path.dirname(p)).startswith("values")
            if (self.values(tree.getroot()) if values else self.xml(tree.getroot())):
                tree.write(p, encoding="utf-8", xml_declaration=True)

    def values(self, root):
        changed = False
        for e in list(root):
            if e.tag == "macro":
                root.remove(e)
                changed = True
                continue
            if e.tag == "id":  # aapt2 form
                e.tag = "item"
                e.set("type", "id")
                changed = True
            elif e.tag == "dimen" and (e.text or "").strip().endswith("%"):
                e.tag = "item"
                e.set("type", "dimen")
                e.set("format", "fraction")
                changed = True
            elif e.tag == "declare-styleable":
                for a in list(e):
                    n = a.get("name", "")
                    if a.tag == "attr" and n.startswith("android:"):
                        if "attr/" + n[8:] not in self.fw:
                            e.remove(a)
                            self.dropped_styleable_attrs.add((e.get("name"), n[8:]))
                            changed = True
                        elif "format" in a.attrib:
                            del a.attrib["format"]
                            changed = True
            elif e.tag == "style":
                for it in list(e):
                    n = it.get("name", "")
                    v = self.fix_value(it.text or "")
                    if (n.startswith("android:") and "attr/" + n[8:] not in self.fw) or v is None:
                        e.remove(it)
                        changed = True
                    elif v != (it.text or ""):
                        it.text = v
                        changed = True
            if e in root and e.tag != "style" and e.text and len(e) == 0:
                v = self.fix_value(e.text)
                if v is None:
                    root.remove(e)
                    changed = True
                elif v != e.text:
                    e.text = v
                    changed = True
        return changed

    def xml(self, root):
        changed = False
        for e in root.iter():
            for k, v in list(e.attrib.items()):
                nv = self.fix_value(v)
                if (k.startswith(A) and "attr/" + k[len(A):] not in self.fw) or nv is None:
                    del e.attrib[k]
                    changed = True
                    continue
                if nv.startswith("@id/"):  # aapt1 wants ids defined before use
                    nv = "@+id/" + nv[4:]
                if nv != v:
                    e.set(k, nv)
                    changed = True
            if e.text and "@" in e.text:
                nv = self.fix_value(e.text)
                if nv is not None and nv != e.text:
                    e.text = nv
                    changed = True
        return changed


def manifest_package(path):
    with open(path, encoding="utf-8") as f:
        return re.search(r'package="([^"]+)"', f.read()).group(1)


def extract(aar, dest, sig, fw):
    """Unzips res/, R.txt and AndroidManifest.xml of aar into dest and rewrites res/;
    returns the dropped styleable attrs. Skipped when dest's stamp matches."""
    stamp = os.path.join(dest, ".stamp")
    st = os.stat(aar)
    key = "%s %d %d" % (sig, st.st_size, st.st_mtime_ns)
    if os.path.exists(stamp):
        with open(stamp) as f:
            lines = f.read().splitlines()
        if lines and lines[0] == key:
            return {tuple(l.split(" ")) for l in lines[1:]}
    shutil.rmtree(dest, ignore_errors=True)
    os.makedirs(dest)
    with zipfile.ZipFile(aar) as z:
        for n in z.namelist():
            if (n.startswith("res/") and not n.endswith("/")) or n in ("R.txt", "AndroidManifest.xml"):
                z.extract(n, dest)
    dropped = set()
    if os.path.isdir(os.path.join(dest, "res")):
        rw = Rewriter(fw)
        rw.run(os.path.join(dest, "res"))
        dropped = rw.dropped_styleable_attrs
    with open(stamp, "w") as f:
        f.write("\n".join([key] + ["%s %s" % d for d in sorted(dropped)]) + "\n")
    return dropped


def restore_styleable_attrs(java, dropped):
    """Puts each dropped framework attr back into its styleable array (sorted by id) and adds
    its index field, shifting the later indices, as aapt2 would have generated it."""
    with open(java, encoding="utf-8") as f:
        src = f.read()
    for styleable, attr in sorted(dropped):
        aid = NEW_ATTR_IDS.get(attr)
        m = re.search(r"(public static final int\[\] %s = \{)([^}]*)(\};)" % re.escape(styleable), src)
        if aid is None or m is None or "%s_android_%s " % (styleable, attr) in src:
            continue
        ids = [int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", m.group(2))]
        pos = sum(1 for i in ids if i < aid)
        ids.insert(pos, aid)
        body = "\n            " + ", ".join("0x%08x" % i for i in ids) + "\n        "
        src = src[:m.start(2)] + body + src[m.end(2):]
        field = re.compile(r"(public static final int %s_(\w+) = )(\d+);" % re.escape(styleable))
        src = field.sub(lambda f: "%s%d;" % (f.group(1), int(f.group(3)) + (int(f.group(3)) >= pos)), src)
        at = src.index("};\n", m.start(2)) + 3
        src = src[:at] + "        public static final int %s_android_%s = %d;\n" % (styleable, attr, pos) + src[at:]
    with open(java, "w", encoding="utf-8") as f:
        f.write(src)


def main():
    ap = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    for a in ("aar-dir", "manifest", "res", "work", "gen", "apk"):
        ap.add_argument("--" + a, required=True)
    args = ap.parse_args()

    with open(__file__, "rb") as f:
        sig = hashlib.sha1(f.read() + str(os.path.getsize(FRAMEWORK)).encode()).hexdigest()[:12]
    fw = framework_public()
    app_pkg = manifest_package(args.manifest)

    libs = []  # (sort key, package, res dir or None, R.txt non-empty)
    dropped = set()
    for name in sorted(os.listdir(args.aar_dir)):
        if not name.endswith(".aar"):
            continue
        dest = os.path.join(args.work, name[:-4])
        dropped |= extract(os.path.join(args.aar_dir, name), dest, sig, fw)
        pkg = manifest_package(os.path.join(dest, "AndroidManifest.xml"))
        res = os.path.join(dest, "res")
        rtxt = os.path.join(dest, "R.txt")
        key = PRIORITY.index(pkg) if pkg in PRIORITY else len(PRIORITY)
        libs.append((key, name, pkg, res if os.path.isdir(res) else None,
                     os.path.exists(rtxt) and os.path.getsize(rtxt) > 0))
    libs.sort()

    extra = []
    for _, _, pkg, _, has_r in libs:
        if has_r and pkg != app_pkg and pkg not in extra:
            extra.append(pkg)
    cmd = [AAPT, "package", "-f", "-m", "-J", args.gen, "-M", args.manifest, "-S", args.res]
    for lib in libs:
        if lib[3]:
            cmd += ["-S", lib[3]]
    cmd += ["--auto-add-overlay", "--extra-packages", ":".join(extra), "-I", FRAMEWORK, "-F", args.apk]

    os.makedirs(args.gen, exist_ok=True)
    os.makedirs(os.path.dirname(os.path.abspath(args.apk)), exist_ok=True)
    for d, _, files in os.walk(args.gen):  # drop R.java of packages no longer present
        if "R.java" in files:
            os.remove(os.path.join(d, "R.java"))
    p = subprocess.run(cmd, capture_output=True, text=True)
    if p.returncode != 0:
        sys.stderr.write(p.stdout + p.stderr)
        sys.stderr.write("android_res.py: aapt failed (exit %d)\n" % p.returncode)
        return 1
    for d, _, files in os.walk(args.gen):
        if "R.java" in files:
            restore_styleable_attrs(os.path.join(d, "R.java"), dropped)
    return 0


if __name__ == "__main__":
    sys.exit(main())
