#!/usr/bin/env python3
"""Android steps of the Maven build (generate-sources): puts every AAR's classes on the class
paths, links the app's res with every AAR's res using Debian's aapt, writes the R classes of the
libraries and Robolectric's test_config.properties.
Usage: prepare.py <target dir> <framework-res.apk> <local repository>"""
import os, re, shutil, subprocess, sys, zipfile

target, framework, _repo = sys.argv[1:4]
base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
aars_all, aars_main = os.path.join(target, "aars/all"), os.path.join(target, "aars/main")
unpacked = os.path.join(target, "aar")
gen = os.path.join(target, "generated-sources/r")
# Attributes newer than API 29 (the framework-res here) that the libraries name, with their ids in android.R.attr.
NEWER_ATTRS = {"lStar": ("float", "0x01010647")}


def stubbed(name):
    """True for a library class that a stand-in under stubs/ replaces (that one is compiled instead)."""
    outer = os.path.join(base, "stubs", name.split("$")[0].removesuffix(".class"))
    return name.endswith(".class") and (os.path.exists(outer + ".kt") or os.path.exists(outer + ".java"))


def unzip_classes(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if n.endswith("/") or n == "module-info.class" or n.endswith("/module-info.class") or stubbed(n):
                continue
            if n.startswith("META-INF/") and re.search(r"\.(SF|RSA|DSA|EC)$", n):
                continue
            out = os.path.join(dest, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as fh:
                fh.write(z.read(n))


def unpack(aar):
    """Extracts an AAR once; returns its folder."""
    folder = os.path.join(unpacked, os.path.basename(aar)[:-4])
    if not os.path.exists(os.path.join(folder, ".done")):
        shutil.rmtree(folder, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(folder)
        res = os.path.join(folder, "res")
        macros = {}
        # aapt v1 knows no res/navigation (Amplify's developer menu graph), nor the framework
        # resources of API 31 and later that the -v31.. folders name.
        if os.path.isdir(res):
            for d in os.listdir(res):
                if d == "navigation" or re.search(r"-v(3[1-9]|[4-9]\d)$", d):
                    shutil.rmtree(os.path.join(res, d))
        for root, _, files in os.walk(res):
            if os.path.basename(root).startswith("values"):
                for f in files:
                    p = os.path.join(root, f)
                    text = open(p, encoding="utf-8").read()
                    fixed = re.sub(r"<id name=", '<item type="id" name=', text)
                    # aapt v1 takes no format on an android: attribute, and knows no <macro>:
                    # each @macro/x becomes its value.
                    fixed = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', fixed)
                    macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', fixed))
                    fixed = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", fixed)
                    if fixed != text:
                        open(p, "w", encoding="utf-8").write(fixed)
        for root, _, files in os.walk(res):
            for f in files:
                if f.endswith(".xml"):
                    p = os.path.join(root, f)
                    text = open(p, encoding="utf-8").read()
                    fixed = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)
                    if os.path.basename(root).startswith("layout"):
                        # aapt2 lets a layout name an id before it is declared; aapt v1 does not.
                        fixed = re.sub(r'"@id/', '"@+id/', fixed)
                        fixed = re.sub(r'\s(app|custom):(navGraph|defaultNavHost)="[^"]*"', "", fixed)
                    if fixed != text:
                        open(p, "w", encoding="utf-8").write(fixed)
        open(os.path.join(folder, ".done"), "w").close()
    return folder


def attr_stub():
    stub = os.path.join(target, "android-stub")
    apk = os.path.join(target, "android-stub.apk")
    if os.path.exists(apk):
        return apk
    os.makedirs(os.path.join(stub, "res/values"), exist_ok=True)
    open(os.path.join(stub, "AndroidManifest.xml"), "w").write(
        '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    attrs = "".join(f'<attr name="{n}" format="{f}"/>' for n, (f, _) in NEWER_ATTRS.items())
    public = "".join(f'<public type="attr" name="{n}" id="{i}"/>' for n, (_, i) in NEWER_ATTRS.items())
    open(os.path.join(stub, "res/values/attrs.xml"), "w").write(f"<resources>{attrs}{public}</resources>\n")
    subprocess.run(["aapt", "package", "-f", "-x", "-M", os.path.join(stub, "AndroidManifest.xml"),
                    "-S", os.path.join(stub, "res"), "-F", apk], check=True)
    return apk


def main():
    classes, test_classes = os.path.join(target, "classes"), os.path.join(target, "test-classes")
    main_names = set(os.listdir(aars_main)) if os.path.isdir(aars_main) else set()
    res_dirs, packages = [], []
    for name in sorted(os.listdir(aars_all)):
        folder = unpack(os.path.join(aars_all, name))
        dest = classes if name in main_names else test_classes
        marker = os.path.join(dest, ".aar-" + name)
        if not os.path.exists(marker):
            jars = [os.path.join(folder, "classes.jar")]
            libs = os.path.join(folder, "libs")
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
            for jar in jars:
                if os.path.exists(jar):
                    unzip_classes(jar, dest)
            open(marker, "w").close()
        if os.path.isdir(os.path.join(folder, "res")) and os.listdir(os.path.join(folder, "res")):
            res_dirs.append(os.path.join(folder, "res"))
        rtxt = os.path.join(folder, "R.txt")
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            m = re.search(r'package="([^"]+)"', open(os.path.join(folder, "AndroidManifest.xml")).read())
            if m and m.group(1) not in packages and m.group(1) != "tv.sny":
                packages.append(m.group(1))
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen, exist_ok=True)
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "--no-crunch",
           "-M", os.path.join(base, "src/main/AndroidManifest.xml"), "-I", framework, "-I", attr_stub(),
           "-S", os.path.join(base, "src/main/res")]
    for r in res_dirs:
        cmd += ["-S", r]
    assets = os.path.join(base, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["--extra-packages", ":".join(packages), "-m", "-J", gen, "--output-text-symbols", target,
            "-F", os.path.join(target, "resources.ap_")]
    if subprocess.run(cmd).returncode:
        sys.exit("aapt failed")
    # The app's own R classes are the checked-in R.java files under src/main/java.
    os.remove(os.path.join(gen, "tv/sny/R.java"))
    cfg = os.path.join(test_classes, "com/android/tools")
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, "test_config.properties"), "w") as fh:
        fh.write(f"android_merged_manifest={base}/src/main/AndroidManifest.xml\n"
                 f"android_merged_assets={assets}\n"
                 f"android_resource_apk={target}/resources.ap_\n"
                 "android_custom_package=tv.sny\n")


main()
