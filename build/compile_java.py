#!/usr/bin/env python3
"""Compiles the Java sources with the Eclipse compiler in proceed-on-error mode (pom.xml, compile phase).

A file with errors still yields its classes (the broken methods throw). The build fails when a file that
is not on build/pending.txt has an error; it prints how many files are on the list. The files on
build/out-of-build.txt (Java copies of classes compiled from Kotlin) are left out.
Arguments: the compile class path and the plugin class path (it holds ECJ).
"""
import os
import shutil
import subprocess
import sys
import xml.etree.ElementTree as ET

compile_cp, plugin_cp = sys.argv[1:3]
root = os.getcwd()
if os.path.isdir("target/kotlin-classes"):
    shutil.copytree("target/kotlin-classes", "target/classes", dirs_exist_ok=True)
android_all = next(p for p in compile_cp.split(os.pathsep) if os.path.basename(p).startswith("android-all-"))
# android-all's few java/** classes would hide the JDK's java.lang: an access rule leaves them out
classpath = [p + "[-java/**]" if p == android_all else p for p in compile_cp.split(os.pathsep)]
with open("build/out-of-build.txt") as f:
    left_out = {l.strip() for l in f if l.strip() and not l.startswith("#")}
sources = [os.path.join(d, n) for top in ("src/main/java", "stubs/java", "target/generated-sources/r")
           for d, _, names in os.walk(top) for n in names if n.endswith(".java")]
sources = sorted(p for p in sources if p not in left_out)
with open("target/ecj-sources.txt", "w") as f:
    f.write("\n".join('"%s"' % p for p in sources))
log = "target/ecj-log.xml"
args = ["java", "-Xmx4g", "-cp", plugin_cp, "org.eclipse.jdt.internal.compiler.batch.Main",
        "-1.8", "-encoding", "UTF-8", "-nowarn", "-proceedOnError", "-noExit",
        "-cp", os.pathsep.join(classpath),
        "-d", "target/classes", "-log", log, "@target/ecj-sources.txt"]
subprocess.run(args, stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)

failing = {}
for source in ET.parse(log).getroot().iter("source"):
    path = os.path.relpath(source.get("path"), root)
    for problem in source.iter("problem"):
        if problem.get("severity") == "ERROR":
            message = problem.find("message").get("value")
            failing.setdefault(path, []).append("%s:%s: %s" % (path, problem.get("line"), message))

with open("build/pending.txt") as f:
    pending = {l.strip() for l in f if l.strip() and not l.startswith("#")}
pending_java = {p for p in pending if p.endswith(".java")}
new = sorted(p for p in failing if p not in pending_java)
print("[compile] %d files on build/pending.txt (%d Java with errors, %d Kotlin left out)"
      % (len(pending), len(failing), len(pending - pending_java)))
for path in new:
    for line in failing[path][:20]:
        print("[ERROR] " + line)
compiles = sorted(p for p in pending_java if p not in failing)
if compiles and os.environ.get("PENDING_SHRINK"):
    with open("build/pending.txt") as f:
        kept = [l for l in f if l.strip() not in compiles]
    with open("build/pending.txt", "w") as f:
        f.write("".join(kept))
    print("[compile] taken off build/pending.txt:\n  " + "\n  ".join(compiles))
elif compiles:
    print("[compile] these compile now; take them off build/pending.txt (PENDING_SHRINK=1 does):\n  "
          + "\n  ".join(compiles))
if new:
    print("[compile] %d files off build/pending.txt have errors" % len(new))
    sys.exit(1)
