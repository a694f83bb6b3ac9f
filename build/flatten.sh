#!/bin/sh
# Recomputes the flat dependency list of pom.xml (between its <dependencies> tags) from the roots here.
cd "$(dirname "$0")" && python3 ../../shared/tools/flatten.py main-roots.txt test-roots.txt > deps.tmp &&
python3 - <<'PY'
import re
pom = open("../pom.xml").read()
deps = open("deps.tmp").read()
pom = re.sub(r"(^  <dependencies>\n).*?(^  </dependencies>)", lambda m: m.group(1) + deps + m.group(2), pom, flags=re.S | re.M)
open("../pom.xml", "w").write(pom)
PY
rm -f deps.tmp
